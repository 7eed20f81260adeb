/*
 * Looks up one UserEntryTable row by id or by serial, each as a locked read for updating or a
 * plain read.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserEntryTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserEntryRepository extends BaseRepository<UserEntryTable> {

    /**
     * Lock lasts until the transaction ends and needs an active transaction; null when nothing
     * matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserEntryTable findFirstById(Long id);

    UserEntryTable getFirstById(Long id);

    /**
     * Same locking as by id, keyed on serial; returns only the first row if several share it.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserEntryTable findFirstBySerial(String serial);

    UserEntryTable getFirstBySerial(String serial);
}
