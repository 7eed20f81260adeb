/*
 * Repository for company rows with a locked lookup and an unlocked lookup by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomCompanyTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomCompanyRepository extends BaseRepository<CustomCompanyTable> {

    /**
     * Matches the primary id even though the parameter is named customId; returns null when
     * nothing matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomCompanyTable findFirstById(Long customId);

    /**
     * Same query as findFirstById, without a lock.
     */
    CustomCompanyTable getFirstById(Long customId);
}
