/*
 * Repository for trade-date configuration rows, read by date without a lock or by id and ids with
 * a write lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysTradeDateConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.Date;
import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysTradeDateConfigRepository extends BaseRepository<SysTradeDateConfigTable> {

    /**
     * Single result: returns null for a date with no row and raises an exception if the date has
     * several.
     */
    SysTradeDateConfigTable findByTradeDate(Date tradeDate);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysTradeDateConfigTable findFirstById(Long id);

    /**
     * Locks every matched row until the transaction ends, so overlapping batch edits wait on each
     * other.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysTradeDateConfigTable> findAllByIdIn(List<Long> ids);
}
