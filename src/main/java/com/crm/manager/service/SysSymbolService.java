/*
 * Declares the contract for managing symbol records: add and update take dedicated entity types,
 * delete and lookup take a Long id, and listing returns a paged result. One further method returns
 * static symbol data and needs no argument. The interface keeps no state and requires no call
 * order.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolDto;
import com.crm.rely.backend.core.dto.system.symbol.SysSymbolStaticDto;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolAddEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolListEntity;
import com.crm.rely.backend.core.entity.system.symbol.SysSymbolUpdateEntity;

import java.util.List;

/**
 * Every method declares throws Exception, so callers must catch or propagate it. getList wraps its
 * rows in BaseResultWithPagerDto, while getById returns a single unwrapped SysSymbolDto.
 */
public interface SysSymbolService {
    /**
     * 添加品种
     * @param entity 参数体
     */
    void add(SysSymbolAddEntity entity) throws Exception;

    /**
     * 更新品种
     * @param entity 参数体
     */
    void updateById(SysSymbolUpdateEntity entity) throws Exception;

    /**
     * 删除品种
     * @param id 品种id
     */
    void deleteById(Long id) throws Exception;

    /**
     * 获取品种信息
     * @param id 品种id
     */
    SysSymbolDto getById(Long id) throws Exception;

    /**
     * 品种列表查询
     * @param entity 参数体
     */
    BaseResultWithPagerDto<List<SysSymbolDto>> getList(SysSymbolListEntity entity) throws Exception;

    /**
     * 获取品种静态数据
     */
    SysSymbolStaticDto getSymbolStaticData() throws Exception;
}
