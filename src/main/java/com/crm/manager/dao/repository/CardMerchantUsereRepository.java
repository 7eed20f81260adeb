/*
 * Repository for card merchant user rows that adds one locking lookup by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.ucard.CardMerchantUserTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CardMerchantUsereRepository extends BaseRepository<CardMerchantUserTable> {
    /**
     * Write-locks the row for the rest of the transaction and returns null when the id is absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CardMerchantUserTable findFirstById(Long id);

}
