/*
 * Locks one CustomLoginDeleteRecordTable row by id for writing, on top of BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteRecordTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginDeleteRecordRepository extends BaseRepository<CustomLoginDeleteRecordTable> {

    /**
     * The lock lasts until the transaction ends and needs an active transaction; returns null when
     * nothing matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginDeleteRecordTable findFirstById(Long id);

}
