/*
 * Reads ActivityRequiteRebateTable rows by id, either in bulk, as one row under a write lock, or
 * as one plain read.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.ActivityRequiteRebateTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface ActivityRequiteRebateRepository extends BaseRepository<ActivityRequiteRebateTable> {

    List<ActivityRequiteRebateTable> findAllByIdIn(List<Long> ids);

    /**
     * Holds a pessimistic write lock on the matched row until the transaction ends, so it needs an
     * active transaction; returns null when no row matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    ActivityRequiteRebateTable findFirstById(Long id);

    ActivityRequiteRebateTable getFirstById(Long id);

}
