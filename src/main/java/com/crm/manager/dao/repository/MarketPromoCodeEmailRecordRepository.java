/*
 * Spring Data JPA repository for promo code email records, with an unlocked read by id and a read
 * that holds a write lock until the transaction ends.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketPromoCodeEmailRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeEmailRecordRepository extends BaseRepository< MarketPromoCodeEmailRecordTable> {

    /**
     * No lock is taken; the result is null when the id is absent.
     */
    MarketPromoCodeEmailRecordTable getFirstById(Long id);


    /**
     * 根据id,加锁查询
     * @param id
     * @return
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketPromoCodeEmailRecordTable findFirstById(Long id);


}
