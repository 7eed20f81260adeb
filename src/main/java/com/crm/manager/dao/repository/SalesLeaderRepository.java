/*
 * Repository for sales leader rows, with unlocked and locked lookups by id and ids, and lookups by
 * sales number.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SalesLeaderTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SalesLeaderRepository extends BaseRepository<SalesLeaderTable> {

    SalesLeaderTable getFirstById(Long id);

    /**
     * Locks all matched rows until the transaction ends; getFirstById reads one without a lock.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SalesLeaderTable> findAllByIdIn(List<Long> ids);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SalesLeaderTable findFirstById(Long id);

    /**
     * Returns only the first row for a sales number, while findBySalesNo returns every row with
     * it.
     */
    SalesLeaderTable getFirstBySalesNo(String salesNo);

    List<SalesLeaderTable> findBySalesNo(String salesNo);
}
