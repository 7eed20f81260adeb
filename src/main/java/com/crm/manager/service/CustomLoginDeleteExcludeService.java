/*
 * Declares add, delete, update, paged search and single lookup for custom login delete exclude
 * entries, all throwing ServiceException. Both the paged search and the lookup return
 * CustomLoginDeleteExcludeListDto, so the detail view carries the same fields as a list row.
 * Delete takes the plural CustomLoginDeleteExcludeDeleteEntitys type, separate from the update
 * entity. The lookup takes a SingleLongEntity instead of a bare id, as the roster and rebate
 * services in this package do.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.CustomLoginDeleteExcludeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeAddEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomLoginDeleteExcludeService {

    /**
     * 添加
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(CustomLoginDeleteExcludeAddEntity addEntity) throws ServiceException;

    /**
     * 删除
     *
     * @param deleteEntity
     * @throws ServiceException
     */
    void delete(CustomLoginDeleteExcludeDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改
     *
     * @param updateEntity
     * @throws ServiceException
     */
    void update(CustomLoginDeleteExcludeUpdateEntity updateEntity) throws ServiceException;

    /**
     * 列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<CustomLoginDeleteExcludeListDto> searchPageList(CustomLoginDeleteExcludeSearchEntity searchEntity) throws ServiceException;

    /**
     * 详情
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    CustomLoginDeleteExcludeListDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
