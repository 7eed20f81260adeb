/*
 * Declares only reads on sales DPS basic salary records. One record by id comes back in a typed
 * BaseResultDto, and a list filtered by a list entity comes back in a BaseResultWithPagerDto. No
 * method here creates or changes a record.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesDpsBasicSalaryDto;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesDpsBasicSalaryService {


    /**
     * 根据主键获取一条数据
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    BaseResultDto<SalesDpsBasicSalaryDto> searchSingleById(Long id) throws ServiceException;

    /**
     * 查询列表
     *
     * @param listEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesDpsBasicSalaryDto>> searchList(SalesDpsBasicSalaryListEntity listEntity) throws ServiceException;
}
