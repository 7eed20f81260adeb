/*
 * Repository for KYC approval rows, with a locked lookup by id for updates and an unlocked one for
 * reads.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomKycApproveTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomKycApproveRepository extends BaseRepository<CustomKycApproveTable> {
    /**
     * Holds a pessimistic write lock until the transaction ends; returns null when no row has the
     * id.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    CustomKycApproveTable findFirstById(Long id);

    CustomKycApproveTable getFirstById(Long id);
    
}
