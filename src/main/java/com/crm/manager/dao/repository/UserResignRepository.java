package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserResignTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * Looks up one UserResignTable row by id, either under a write lock for updating or as a plain
 * read.
 */
@Repository
public interface UserResignRepository extends BaseRepository<UserResignTable> {

    /**
     * Lock lasts until the transaction ends and needs an active transaction; null when nothing
     * matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserResignTable findFirstById(Long id);

    UserResignTable getFirstById(Long id);

}
