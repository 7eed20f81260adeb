/*
 * Repository for hidden-group rows; find and get methods with the same suffix derive identical
 * queries, and only findFirstById locks.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupHideTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupHideRepository extends BaseRepository<CustomGroupHideTable> {

    /**
     * Locks the row with PESSIMISTIC_WRITE for the rest of the transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupHideTable findFirstById(Long id);

    List<CustomGroupHideTable> findAllByGroupId(Long groupId);

    /**
     * Matches any group id in the list.
     */
    List<CustomGroupHideTable> findAllByGroupIdIn(List<Long> groupIds);

    List<CustomGroupHideTable> getAllByGroupId(Long groupId);

    /**
     * Derives the same query as findAllByGroupIdIn.
     */
    List<CustomGroupHideTable> getAllByGroupIdIn(List<Long> groupIds);
}
