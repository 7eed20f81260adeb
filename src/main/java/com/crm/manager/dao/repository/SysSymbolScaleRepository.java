package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysSymbolScaleTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

/** 基础数据源：品种小数位 */
@Repository
public interface SysSymbolScaleRepository
        extends BaseRepository<SysSymbolScaleTable> {}
