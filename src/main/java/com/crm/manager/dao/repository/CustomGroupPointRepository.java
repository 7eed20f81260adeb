/*
 * Repository for group point rows; find and get methods with matching suffixes derive the same
 * query, and only findFirstById locks.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupPointTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupPointRepository extends BaseRepository<CustomGroupPointTable> {

    /**
     * Locks with PESSIMISTIC_WRITE for the transaction's lifetime.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupPointTable findFirstById(Long id);

    List<CustomGroupPointTable> findAllByGroupId(Long groupId);

    /**
     * Matches any group id in the list.
     */
    List<CustomGroupPointTable> findAllByGroupIdIn(List<Long> groupIds);

    List<CustomGroupPointTable> getAllByGroupId(Long groupId);

    /**
     * Derives the same query as findAllByGroupIdIn.
     */
    List<CustomGroupPointTable> getAllByGroupIdIn(List<Long> groupIds);
}
