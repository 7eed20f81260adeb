/*
 * Spring Data derives each query from its method name over symbol rows.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysSymbolTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

/** 基础数据源：品种 */
@Repository
public interface SysSymbolRepository extends BaseRepository<SysSymbolTable> {

    /**
     * Number of rows with this code; zero when none match.
     */
    Integer countByCode(String code);

    /**
     * First row with this id, or null if none.
     */
    SysSymbolTable getFirstById(Long id);
}
