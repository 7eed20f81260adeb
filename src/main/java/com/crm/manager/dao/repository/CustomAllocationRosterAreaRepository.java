/*
 * Repository for allocation roster area rows, offering an unlocked lookup by id plus write-locked
 * lookups of one row or a list of rows.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterAreaTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * 分配名单地区Repository
 */
@Repository
public interface CustomAllocationRosterAreaRepository extends BaseRepository<CustomAllocationRosterAreaTable> {
    /**
     * Plain read with no lock, for display or checks that do not modify the row.
     */
    CustomAllocationRosterAreaTable getFirstById(Long id);

    /**
     * Locks every matched row, so two transactions locking overlapping id lists wait on each other
     * until one ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomAllocationRosterAreaTable> findAllByIdIn(List<Long> ids);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomAllocationRosterAreaTable findFirstById(Long id);
}
