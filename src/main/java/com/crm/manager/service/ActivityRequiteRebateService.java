/*
 * Declares the operations on activity requite rebate records: add, delete, update, a paged search
 * and a single-record lookup. Each write takes its own entity type, and delete takes the plural
 * ActivityRequiteRebateDeleteEntitys. The paged search returns ResultWithPagerDto of
 * ActivityRequiteRebateDto. The lookup takes a SingleLongEntity and returns that same DTO type, so
 * list rows and the detail view share one shape. All five methods declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.activity.requite.ActivityRequiteRebateDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateAddEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateDeleteEntitys;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateSearchEntity;
import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface ActivityRequiteRebateService {

    /**
     * 新增
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(ActivityRequiteRebateAddEntity addEntity) throws ServiceException;

    /**
     * 删除
     *
     * @param deleteEntity
     * @throws ServiceException
     */
    void delete(ActivityRequiteRebateDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改
     *
     * @param updateEntity
     * @throws ServiceException
     */
    void update(ActivityRequiteRebateUpdateEntity updateEntity) throws ServiceException;

    /**
     * 分页列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<ActivityRequiteRebateDto> searchPageList(ActivityRequiteRebateSearchEntity searchEntity) throws ServiceException;

    /**
     * 详情
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ActivityRequiteRebateDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
