/*
 * Declares manual sales commission handling: listing the available salary types, saving and
 * updating a form, deleting and fetching by Long id, and a paged list. Add and update take
 * distinct entity types. The list returns a BaseResultWithPagerDto wrapping a List of
 * SalesCommissionManualDto, which is also the DTO the single lookup returns. Every method declares
 * ServiceException, including the parameterless salary type lookup.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualSalaryTypeDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualListEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesCommissionManualService {

    /**
     * 手工结佣方式
     *
     * @return
     */
    List<SalesCommissionManualSalaryTypeDto> getSalesCommissionManualSalaryTypes() throws ServiceException;

    /**
     * 手动结佣添加
     *
     * @param salesCommissionManualAddEntity
     * @throws ServiceException
     */
    void saveForm(SalesCommissionManualAddEntity salesCommissionManualAddEntity) throws ServiceException;

    /**
     * 手动结佣-更新
     *
     * @param salesCommissionManualAddEntity
     * @throws ServiceException
     */
    void updateForm(SalesCommissionManualUpdateEntity salesCommissionManualAddEntity) throws ServiceException;

    /**
     * 手动结佣-删除
     *
     * @param id
     * @throws ServiceException
     */
    void deleteById(Long id) throws ServiceException;

    /**
     * 手动结佣-详情
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    SalesCommissionManualDto searchSingle(Long id) throws ServiceException;

    /**
     * 手动结佣列表
     *
     * @param salesCommissionManualListEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesCommissionManualDto>> searchList(SalesCommissionManualListEntity salesCommissionManualListEntity) throws ServiceException;
}
