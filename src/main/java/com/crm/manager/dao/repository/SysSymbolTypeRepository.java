package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysSymbolTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

/** 基础数据源：品种类型 */
@Repository
public interface SysSymbolTypeRepository
        extends BaseRepository<SysSymbolTypeTable> {}
