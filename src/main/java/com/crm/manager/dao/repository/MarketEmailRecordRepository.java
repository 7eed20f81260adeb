/*
 * Spring Data JPA repository for market email records, offering a plain read by id and a read that
 * takes a pessimistic write lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketEmailRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface MarketEmailRecordRepository extends BaseRepository< MarketEmailRecordTable> {

    /**
     * Plain read without a lock; returns null when no row has this id.
     */
    MarketEmailRecordTable getFirstById(Long id);


    /**
     * 根据id,加锁查询
     * @param id
     * @return
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketEmailRecordTable findFirstById(Long id);


}
