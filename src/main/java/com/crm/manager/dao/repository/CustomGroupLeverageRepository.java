/*
 * Repository for group leverage rows; paired find and get methods run the same derived query, and
 * only findFirstById takes a lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupLeverageTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupLeverageRepository extends BaseRepository<CustomGroupLeverageTable> {

    /**
     * Locks with PESSIMISTIC_WRITE until the transaction ends; null when the id has no row.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupLeverageTable findFirstById(Long id);

    List<CustomGroupLeverageTable> findAllByGroupId(Long groupId);

    /**
     * Matches rows whose group id is any of the given ids.
     */
    List<CustomGroupLeverageTable> findAllByGroupIdIn(List<Long> groupIds);

    List<CustomGroupLeverageTable> getAllByGroupId(Long groupId);

    /**
     * Derives the same query as findAllByGroupIdIn.
     */
    List<CustomGroupLeverageTable> getAllByGroupIdIn(List<Long> groupIds);
}
