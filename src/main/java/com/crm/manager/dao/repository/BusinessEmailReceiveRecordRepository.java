/*
 * Looks up one BusinessEmailReceiveRecordTable row by id, either under a write lock for updating
 * or as a plain read.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.BusinessEmailReceiveRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface BusinessEmailReceiveRecordRepository extends BaseRepository<BusinessEmailReceiveRecordTable> {

    /**
     * The pessimistic write lock lasts until the transaction ends and needs an active transaction.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    BusinessEmailReceiveRecordTable findFirstById(Long id);

    BusinessEmailReceiveRecordTable getFirstById(Long id);

}
