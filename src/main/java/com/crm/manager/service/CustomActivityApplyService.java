package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.CustomActivityApplySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplySearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 活动申请相关业务
 */
public interface CustomActivityApplyService {
    /**
     * 审批
     */
    void approve(CustomActivityApplyApproveEntity entity) throws ServiceException;

    /**
     * 反完成
     */
    void deComplete(SingleLongEntity entity) throws ServiceException;

    /**
     * 完成
     */
    void complete(CustomActivityApplyApproveEntity entity) throws ServiceException;

    /**
     * 申请删除
     */
    void delete(CustomActivityApplyDeleteEntity entity) throws ServiceException;

    /**
     * 更新
     */
    void update(CustomActivityApplyUpdateEntity entity) throws ServiceException;

    /**
     * 获取搜索列表
     */
    ResultWithPagerDto<CustomActivityApplySearchDto> searchList(CustomActivityApplySearchEntity entity) throws ServiceException;

    /**
     * 获取搜索单条
     */
    CustomActivityApplySearchDto searchSingle(Long id) throws ServiceException;
}
