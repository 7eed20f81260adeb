/*
 * Reads user system configuration rows, either all with given valid and type values or the first
 * with a code.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserSystemConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

public interface UserSystemConfigRepository extends BaseRepository<UserSystemConfigTable> {
    List<UserSystemConfigTable> findAllByValidAndSysType(Integer valid,Integer sysType);

    /**
     * Returns the first row with that code, or null when none exists.
     */
    UserSystemConfigTable findFirstBySysCode(String sysCode);
}
