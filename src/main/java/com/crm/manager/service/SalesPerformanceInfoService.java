package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceInfoDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceInfoSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Per its javadoc, searchById takes the performance config master id, together with an InfoEntity.
 * export takes the same search entity as searchList but returns a String rather than rows.
 */
public interface SalesPerformanceInfoService {

    /**
     * 根据绩效配置主表ID 查询所有的版本数据
     *
     * @param id
     * @param infoEntity
     * @return
     * @throws ServiceException
     */
    SalesPerformanceInfoDto searchById(Long id, InfoEntity infoEntity) throws ServiceException;

    /**
     * 查询列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesPerformanceInfoDto>> searchList(SalesPerformanceInfoSearchEntity searchEntity) throws ServiceException;

    /**
     * 导出
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    String export(SalesPerformanceInfoSearchEntity searchEntity) throws ServiceException;

}
