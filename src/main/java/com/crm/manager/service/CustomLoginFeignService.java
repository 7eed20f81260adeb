/*
 * Declares a Feign client for the trading-login management endpoints of CUSTOM-SERVICE. The read
 * calls return an account list, a single account, a page, or export rows. The write calls add,
 * update, reset the status of, or delete an account, and each returns an untyped BaseResultDto.
 * Two further lookups return only login numbers, one filtered by group and one by platform. Every
 * call is a POST, so the criteria travel in the request body rather than the query string.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountExportDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginAddEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginDeleteEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginExportListEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchListByCustomEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchListEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByPlatformEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginUpdateEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginUpdateRestStatusEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * The path attribute prefixes every mapping below with /custom/login/manage, so /search/single
 * resolves to /custom/login/manage/search/single. The demo client instead repeats the full route
 * in each mapping. manageSearchSingle declares the broader Exception, while the other methods
 * declare ServiceException, so its callers must catch or rethrow the general checked type.
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/custom/login/manage")
public interface CustomLoginFeignService {
    /**
     * 查询
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/custom/list")
    BaseResultDto<List<CustomAccountDto>> searchCustomList(CustomLoginSearchListByCustomEntity searchEntity) throws ServiceException;


    /**
     * 查询单个
     *
     * @param idEntity
     * @return
     */
    @PostMapping("/search/single")
    BaseResultDto<CustomAccountDto> manageSearchSingle(SingleLongEntity idEntity) throws Exception;

    /**
     * 查询列表
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<CustomAccountDto>> searchList(CustomLoginSearchListEntity searchEntity) throws ServiceException;

    /**
     * 导出
     *
     * @param exportEntity
     * @return
     */
    @PostMapping("/export/list")
    BaseResultDto<List<CustomAccountExportDto>> exportList(CustomLoginExportListEntity exportEntity) throws ServiceException;

    /**
     * 管理后台新增会员的交易账号
     *
     * @param addEntity
     * @return
     */
    @PostMapping("/add")
    BaseResultDto managerAdd(CustomLoginAddEntity addEntity) throws ServiceException;

    /**
     * 管理后台修改会员的交易账号
     *
     * @param updateEntity
     * @return
     */
    @PostMapping("/update")
    BaseResultDto managerUpdate(CustomLoginUpdateEntity updateEntity) throws ServiceException;

    /**
     * 修改登录信息
     *
     * @param updateEntity
     * @return
     */
    @PostMapping("/update/reset/status")
    BaseResultDto managerUpdateResetStatus(CustomLoginUpdateRestStatusEntity updateEntity) throws ServiceException;

    /**
     * 管理后台 ：实盘账号删除
     *
     * @param deleteEntity
     * @return
     */
    @PostMapping("/delete")
    BaseResultDto managerDelete(CustomLoginDeleteEntity deleteEntity) throws ServiceException;

    /**
     * 查询账户
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/group/login/list")
    BaseResultDto<List<Long>> managerSearchGroupLoginList(CustomLoginSearchLoginByGroupEntity searchEntity) throws ServiceException;


    /**
     * 查询账户
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/platform/login/list")
    BaseResultDto<List<Long>> managerSearchPlatformLoginList(CustomLoginSearchLoginByPlatformEntity searchEntity) throws ServiceException;
}
