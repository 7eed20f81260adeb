package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.custom.CustomInfoDto;
import com.crm.rely.backend.core.dto.custom.potential.CustomListDto;
import com.crm.rely.backend.core.entity.custom.info.CustomApproveEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomInfoUpdateHideEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomSearchGetEmailEntity;
import com.crm.rely.backend.core.entity.custom.info.CustomUpdatePasswordByManagerEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Manager-side customer operations. Most methods declare the broad Exception, so callers must
 * handle checked failures of any kind, not only ServiceException.
 */
public interface CustomInfoService {
    /**
     * Paged customer search. The result wraps the customer list together with pager data, unlike
     * the bare lists returned by getList.
     */
    BaseResultWithPagerDto<List<CustomListDto>> getPageList(CustomSearchEntity searchEntity) throws Exception;

    /**
     * Unpaged search that returns a bare list for the same search entity type.
     */
    List<CustomListDto> getList(CustomSearchEntity searchEntity) throws Exception;

    /**
     * ibUser is a boxed Boolean, so callers can pass null as a third state besides true and false.
     */
    List<CustomListDto> getList(CustomSearchEntity searchEntity, Boolean ibUser) throws Exception;

    /**
     * 获取Email
     *
     * @param searchEntity
     * @return
     * @throws Exception
     */
    List<CustomGetEmailDto> getEmailList(CustomSearchGetEmailEntity searchEntity) throws Exception;

    /**
     * 审批
     *
     * @param approveEntity
     */
    void approve(CustomApproveEntity approveEntity) throws ServiceException;

    /**
     * 获取用户信息
     *
     * @param customId
     * @return
     * @throws Exception
     */
    CustomInfoDto getSingleCustomInfo(Long customId) throws Exception;


    /**
     * 根据客户Id
     *
     * @param cId
     * @return
     * @throws Exception
     */
    CustomInfoDto getSingleCustomInfoByCId(Long cId) throws Exception;

    /**
     * 根据交易账号获取
     *
     * @return
     * @throws Exception
     */
    CustomInfoDto getSingleCustomByLogin(Long loginId) throws Exception;

    /**
     * 批量删除
     *
     * @param idList
     * @throws Exception
     */
    void batchDeleteByIdList(List<Long> idList) throws Exception;

    /**
     * 管理后台修改客户登录密码
     *
     * @param passwordEntity
     */
    void updatePassword(CustomUpdatePasswordByManagerEntity passwordEntity) throws ServiceException;

    /**
     * 修改CRM隐藏功能
     *
     * @param hideEntity
     */
    void updateHide(CustomInfoUpdateHideEntity hideEntity) throws ServiceException;

    /**
     * The manager a customer's mail address belongs to (the customer's agent), null for an unknown address.
     */
    Long getSalesIdByEmail(String email);
}
