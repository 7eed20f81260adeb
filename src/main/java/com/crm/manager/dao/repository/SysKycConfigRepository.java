/*
 * Finds one SysKycConfigTable row by code alone, or by code, country and enable flag together.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysKycConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface SysKycConfigRepository extends BaseRepository<SysKycConfigTable> {

    /**
     * Single-result query, so it throws if several rows share the code.
     */
    SysKycConfigTable getByCode(String code);

    SysKycConfigTable getByCodeAndCountryAndEnable(String code, String country, Integer enable);

}
