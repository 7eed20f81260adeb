/*
 * Repository for KYC remittance channel rows that adds one locking lookup by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomKycRemittanceChannelTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomKycRemittanceChannelRepository  extends BaseRepository<CustomKycRemittanceChannelTable> {
    /**
     * Write-locks the row until the transaction ends and returns null when the id is absent.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    CustomKycRemittanceChannelTable findFirstById(Long id);
}
