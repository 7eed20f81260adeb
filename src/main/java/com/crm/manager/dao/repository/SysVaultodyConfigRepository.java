/*
 * Looks up one config row by its code through a Spring Data derived query, without taking any
 * lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.dao.repository.BaseRepository;
import com.crm.rely.backend.model.pojo.table.SysVaultodyConfigTable;

import org.springframework.stereotype.Repository;

@Repository
public interface SysVaultodyConfigRepository extends BaseRepository<SysVaultodyConfigTable> {

    /**
     * 获取配置信息
     * @param code 编号
     * @return 配置信息
     */
    SysVaultodyConfigTable getByCode(String code);
}
