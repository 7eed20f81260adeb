/*
 * Reads CustomLoginDeleteExcludeTable rows by id, with or without a write lock, by id list, by
 * login, by login and platform, or by cId.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteExcludeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;

public interface CustomLoginDeleteExcludeRepository extends BaseRepository<CustomLoginDeleteExcludeTable> {

    /**
     * Locks the row until the transaction ends; null when no row has this id.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginDeleteExcludeTable findFirstById(Long id);

    List<CustomLoginDeleteExcludeTable> findAllByIdIn(List<Long> ids);

    CustomLoginDeleteExcludeTable getFirstById(Long id);

    /**
     * Unlike the First lookups, throws if more than one row has this login.
     */
    CustomLoginDeleteExcludeTable findByLogin(Long login);

    /**
     * Returns only the first match when several rows share the login and platform.
     */
    CustomLoginDeleteExcludeTable getFirstByLoginAndPlatform(Long login, String platform);

    CustomLoginDeleteExcludeTable findByCId(Long cid);
}
