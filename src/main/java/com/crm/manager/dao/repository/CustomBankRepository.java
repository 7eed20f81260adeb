/*
 * Repository for custom bank rows, with a locked lookup by id for changes and an unlocked one for
 * reads.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomBankTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomBankRepository extends BaseRepository<CustomBankTable> {
    /**
     * Holds a write lock on the row until the transaction ends; returns null when absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomBankTable findFirstById(Long id);

    CustomBankTable getFirstById(Long id);
}
