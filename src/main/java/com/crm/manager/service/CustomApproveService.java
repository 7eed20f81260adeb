package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.approve.CustomApproveDto;
import com.crm.rely.backend.core.entity.custom.approve.CustomApproveSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 客户出入金审核表Service
 */
public interface CustomApproveService {

    /**
     * 获取客户出入金审核列表
     *
     * @param searchEntity 客户出入金审核表查询Entity
     * @return List 客户出入金审核列表数据Dto
     * @throws ServiceException 服务层异常
     */
    List<CustomApproveDto> searchList(CustomApproveSearchEntity searchEntity) throws ServiceException;

}
