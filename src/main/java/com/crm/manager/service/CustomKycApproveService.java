package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomKycApproveListDto;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.custom.kyc.CustomKycApproveSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 客户证件审核表Service
 */
public interface CustomKycApproveService {

    /**
     * 获取分页列表
     *
     * @param searchEntity 客户证件审核表查询Entity
     * @return ResultWithPagerDto 客户证件审核列表分页数据Dto
     * @throws ServiceException 服务层异常
     */
    ResultWithPagerDto<CustomKycApproveListDto> searchPageList(CustomKycApproveSearchEntity searchEntity) throws ServiceException;

    /**
     * 获取单条信息
     *
     * @param idEntity 客户证件审核表单条查询主键id
     * @return CustomKycApproveListDto 客户证件审核列表数据Dto
     * @throws ServiceException 服务层异常
     */
    CustomKycApproveListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;

    /**
     * 审核
     *
     * @param approveEntity 客户证件审核表审核Entity
     * @param infoEntity 操作人信息Entity
     * @throws ServiceException 服务层异常
     */
    void approve(BaseApproveEntity approveEntity, InfoEntity infoEntity) throws ServiceException;
}
