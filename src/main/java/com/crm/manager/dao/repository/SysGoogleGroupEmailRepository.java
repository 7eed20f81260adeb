/*
 * Repository for Google group email rows, with a locked lookup by id, an unlocked batch lookup and
 * an unlocked single lookup.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysGoogleGroupEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysGoogleGroupEmailRepository extends BaseRepository<SysGoogleGroupEmailTable> {
    /**
     * Holds a pessimistic write lock on the row until the transaction ends; returns null when
     * absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysGoogleGroupEmailTable findFirstById(Long id);
    List<SysGoogleGroupEmailTable> findAllByIdIn(List<Long> ids);
    SysGoogleGroupEmailTable getFirstById(Long id);
}
