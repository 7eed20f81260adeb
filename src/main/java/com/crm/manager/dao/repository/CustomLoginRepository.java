/*
 * Reads CustomLoginTable rows by cId or by login and platform.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginRepository extends BaseRepository<CustomLoginTable> {

    /**
     * Returns an empty list when the cId has no logins.
     */
    List<CustomLoginTable> findByCId(Long cId);

    /**
     * Single-result lookup, so it throws if the login and platform pair matches more than one row.
     */
    CustomLoginTable getCustomLoginByLoginAndPlatform(Long login, String platform);
}
