package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceConfigDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceSalesDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Save, modify, remove, single lookup and getSalesDropdown all take an InfoEntity beside their own
 * argument. Only searchList takes just its search entity. Changing the InfoEntity parameter
 * therefore touches every method except list search. Remove and lookup use a bare Long id. Every
 * method declares ServiceException.
 */
public interface SalesPerformanceConfigService {

    /**
     * 新增
     *
     * @param salesPerformanceConfigAddEntity
     * @param infoEntity
     * @throws ServiceException
     */
    void saveByEntity(SalesPerformanceConfigAddEntity salesPerformanceConfigAddEntity, InfoEntity infoEntity) throws ServiceException;

    /**
     * 更新
     *
     * @param salesPerformanceConfigUpdateEntity
     * @param infoEntity
     * @throws ServiceException
     */
    void modifyByEntity(SalesPerformanceConfigUpdateEntity salesPerformanceConfigUpdateEntity, InfoEntity infoEntity) throws ServiceException;

    /**
     * 删除
     *
     * @param id
     * @param infoEntity
     * @throws ServiceException
     */
    void removeById(Long id, InfoEntity infoEntity) throws ServiceException;

    /**
     * 查询单个
     *
     * @param id
     * @param infoEntity
     * @return
     * @throws ServiceException
     */
    SalesPerformanceConfigDto searchById(Long id, InfoEntity infoEntity) throws ServiceException;

    /**
     * 查询列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesPerformanceConfigDto>> searchList(SalesPerformanceConfigSearchEntity searchEntity) throws ServiceException;

    /** 获取业务绩效专员-筛选下拉
     * @param infoEntity
     * @return
     * @throws ServiceException
     */
    List<SalesPerformanceSalesDto> getSalesDropdown(InfoEntity infoEntity) throws ServiceException;
}
