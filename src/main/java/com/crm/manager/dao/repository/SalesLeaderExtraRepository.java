/*
 * Repository for sales leader extra rows, read by sales number singly or in a locked batch, and
 * deleted by leader sales number.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SalesLeaderExtraTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SalesLeaderExtraRepository extends BaseRepository<SalesLeaderExtraTable> {

    SalesLeaderExtraTable getFirstBySalesNo(String salesNo);

    /**
     * Write-locks every row whose sales number is in the list until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SalesLeaderExtraTable> findAllBySalesNoIn(List<String> salesNos);

    /**
     * A derived delete loads the matching rows and then removes each one, so it runs inside the
     * caller's transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    void deleteByLeaderSalesNo(String leaderSalesNo);
}
