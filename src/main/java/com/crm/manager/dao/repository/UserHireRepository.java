/*
 * Looks up one UserHireTable row by id, either under a write lock for updating or as a plain read.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserHireTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserHireRepository extends BaseRepository<UserHireTable> {

    /**
     * Lock lasts until the transaction ends and needs an active transaction; null when nothing
     * matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserHireTable findFirstById(Long id);

    UserHireTable getFirstById(Long id);

}
