/*
 * Declares an OpenFeign client for card-app content kept by a remote card service: app versions,
 * privacy policies, common problems and common problem types. Each group has the same set of
 * calls: paged list, add, update and delete. There is also a call for the latest version and one
 * for a problem-type dropdown. Every method issues a POST and serializes its single unannotated
 * argument as the JSON body. Paged lists return a typed ResultWithPagerDto, and the other calls
 * return an untyped BaseResultDto, so callers read those payloads without a declared element type.
 * Every delete takes BaseDeleteEntities as its request shape.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardAppCommonProblemDto;
import com.crm.rely.backend.core.dto.ucard.CardAppCommonProblemTypeDto;
import com.crm.rely.backend.core.dto.ucard.CardAppPrivacyPolicyDto;
import com.crm.rely.backend.core.dto.ucard.CardAppVersionDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemTypeAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemTypeDropdown;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemTypePageEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemTypeUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppCommonProblemUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppPrivacyPolicyAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppPrivacyPolicyPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppPrivacyPolicyUpdateEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppVersionAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppVersionDetailEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppVersionPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardAppVersionUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Mappings are relative to the path attribute. For example, getCardAppVersionPageList posts to
 * /ucard/app/manager/version/page, and deleteCardAppCommonProblemType posts to
 * /ucard/app/manager/common/problem/type/delete. Other card clients use the same service name with
 * different path prefixes, so a prefix plus its mapping must stay unique on the remote side.
 * Replies with error statuses reach callers as exceptions raised by the configured Feign error
 * decoder. deleteCardAppVersion declares no checked exception, so unlike its sibling calls,
 * callers need no catch clause for it.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/app/manager")
public interface UcardAppFeignService {

    /**
     * 查询卡APP版本列表
     *
     * @param cardAppVersionPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/version/page")
    ResultWithPagerDto<CardAppVersionDto> getCardAppVersionPageList(CardAppVersionPageEntity cardAppVersionPageEntity)
            throws ServiceException;

    /**
     * 卡APP版本添加
     *
     * @param cardAppVersionAddEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/version/add")
    BaseResultDto addCardAppVersion(CardAppVersionAddEntity cardAppVersionAddEntity)
            throws ServiceException;

    /**
     * 卡APP版本更新
     *
     * @param cardAppVersionUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/version/update")
    BaseResultDto updateCardAppVersion(CardAppVersionUpdateEntity cardAppVersionUpdateEntity)
            throws ServiceException;

    /**
     * 卡APP删除
     *
     * @param deleteEntities
     * @return
     */
    @PostMapping("/version/delete")
    BaseResultDto deleteCardAppVersion(BaseDeleteEntities deleteEntities);

    /**
     * 查询卡APP最新版
     *
     * @param cardAppVersionDetailEntity
     * @return BaseResultDto
     */
    @PostMapping("/version/detail")
    BaseResultDto getLatestCardAppVersion(CardAppVersionDetailEntity cardAppVersionDetailEntity)
            throws ServiceException;

    /**
     * 删除隐私政策
     *
     * @param deleteEntities
     * @return BaseResultDto
     */
    @PostMapping("/privacy/policy/delete")
    BaseResultDto deleteCardAppPrivacyPolicy(BaseDeleteEntities deleteEntities)
            throws ServiceException;

    /**
     * 更新隐私政策
     *
     * @param cardAppPrivacyPolicyUpdateEntity
     * @return BaseResultDto
     */
    @PostMapping("/privacy/policy/update")
    BaseResultDto updateCardAppPrivacyPolicy(
            CardAppPrivacyPolicyUpdateEntity cardAppPrivacyPolicyUpdateEntity)
            throws ServiceException;

    /**
     * 添加隐私政策
     *
     * @param cardAppPrivacyPolicyAddEntity
     * @return BaseResultDto
     */
    @PostMapping("/privacy/policy/add")
    BaseResultDto addCardAppPrivacyPolicy(CardAppPrivacyPolicyAddEntity cardAppPrivacyPolicyAddEntity)
            throws ServiceException;

    /**
     * 隐私政策列表
     *
     * @param cardAppPrivacyPolicyPageEntity
     * @return ResultWithPagerDto<CardAppPrivacyPolicyDto>
     */
    @PostMapping("/privacy/policy/page")
    ResultWithPagerDto<CardAppPrivacyPolicyDto> getCardAppPrivacyPolicyPageList(
            CardAppPrivacyPolicyPageEntity cardAppPrivacyPolicyPageEntity)
            throws ServiceException;

    /**
     * 删除常见问题
     *
     * @param deleteEntities
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/delete")
    BaseResultDto deleteCardAppCommonProblem(BaseDeleteEntities deleteEntities)
            throws ServiceException;

    /**
     * 更新常见问题
     *
     * @param cardAppCommonProblemUpdateEntity
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/update")
    BaseResultDto updateCardAppCommonProblem(
            CardAppCommonProblemUpdateEntity cardAppCommonProblemUpdateEntity)
            throws ServiceException;

    /**
     * 添加常见问题
     *
     * @param cardAppCommonProblemAddEntity
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/add")
    BaseResultDto addCardAppCommonProblem(
            CardAppCommonProblemAddEntity cardAppCommonProblemAddEntity)
            throws ServiceException;

    /**
     * 常见问题列表
     *
     * @param cardAppCommonProblemPageEntity
     * @return ResultWithPagerDto<CardAppCommonProblemDto>
     */
    @PostMapping("/common/problem/page")
    ResultWithPagerDto<CardAppCommonProblemDto> getCardAppCommonProblemPageList(
            CardAppCommonProblemPageEntity cardAppCommonProblemPageEntity)
            throws ServiceException;

    /**
     * 常见问题类型列表
     *
     * @param cardAppCommonProblemTypePageEntity
     * @return ResultWithPagerDto<CardAppCommonProblemTypeDto>
     */
    @PostMapping("/common/problem/type/page")
    ResultWithPagerDto<CardAppCommonProblemTypeDto> getCardAppCommonProblemTypePageList(
            CardAppCommonProblemTypePageEntity cardAppCommonProblemTypePageEntity)
            throws ServiceException;

    /**
     * 添加常见问题类型
     *
     * @param cardAppCommonProblemTypeAddEntity
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/type/add")
    BaseResultDto addCardAppCommonProblemType(
            CardAppCommonProblemTypeAddEntity cardAppCommonProblemTypeAddEntity)
            throws ServiceException;

    /**
     * 更新常见问题类型
     *
     * @param cardAppCommonProblemTypeUpdateEntity
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/type/update")
    BaseResultDto updateCardAppCommonProblemType(
            CardAppCommonProblemTypeUpdateEntity cardAppCommonProblemTypeUpdateEntity)
            throws ServiceException;

    /**
     * 删除常见问题类型
     *
     * @param deleteEntities
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/type/delete")
    BaseResultDto deleteCardAppCommonProblemType(BaseDeleteEntities deleteEntities)
            throws ServiceException;

    /**
     * 常见问题类型下拉列表
     *
     * @param cardAppCommonProblemTypeDropdown
     * @return BaseResultDto
     */
    @PostMapping("/common/problem/type/dropdown")
    BaseResultDto cardAppCommonProblemTypeDropdown(
            CardAppCommonProblemTypeDropdown cardAppCommonProblemTypeDropdown)
            throws ServiceException;

}
