/*
 * Repository for login completion rows, offering locked lookups by id, by login, platform and
 * status, and by serial, plus unlocked reads by id and ids.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginCompletionTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginCompletionRepository extends BaseRepository<CustomLoginCompletionTable> {
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginCompletionTable findFirstById(Long id);

    List<CustomLoginCompletionTable> findAllByIdIn(List<Long> ids);

    CustomLoginCompletionTable getFirstById(Long id);

    /**
     * Locks the first row for that login, platform and status, so concurrent handlers of the same
     * login wait for each other.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginCompletionTable findFirstByLoginAndPlatformAndStatus(Long login, String platform, Integer status);

    /**
     * Locked lookup by serial that returns null when no row carries it.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginCompletionTable findFirstBySerial(String serial);
}
