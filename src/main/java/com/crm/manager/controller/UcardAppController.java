/*
 * Exposes admin endpoints for the card app's content under /ucard/app, in four groups: app
 * versions, common problems, privacy policies and common-problem types. Each handler passes its
 * JSON body unchanged to the matching UcardAppFeignService method and returns that method's result
 * as the response. Paging, storage and business rules therefore sit behind the service. Only the
 * version detail handler and the problem-type add, update and dropdown handlers ask Spring to
 * validate their bodies first; the rest pass on whatever was posted.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ucard.UcardAppFeignService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 卡APP页面
 * </p>
 *
 */
@RestController
@RequestMapping("/ucard/app")
public class UcardAppController {
    private static final Logger log = LoggerFactory.getLogger(UcardAppController.class);

    @Autowired
    private UcardAppFeignService ucardAppFeignService;

    /**
     * 版本
     */
    @PostMapping("/version/page")
    ResultWithPagerDto<CardAppVersionDto> getCardAppVersionPageList(@RequestBody CardAppVersionPageEntity entity) throws ServiceException {
        // The service's paged wrapper is returned as is, so page contents and totals come from the
        // service, not from this controller.
        return ucardAppFeignService.getCardAppVersionPageList(entity);
    }

    @PostMapping("/version/add")
    BaseResultDto addCardAppVersion(@RequestBody CardAppVersionAddEntity entity) throws ServiceException {
        // The add body is not validated here, so any required-field checks are left to the
        // service.
        return ucardAppFeignService.addCardAppVersion(entity);
    }

    @PostMapping("/version/update")
    BaseResultDto updateCardAppVersion(@RequestBody CardAppVersionUpdateEntity entity) throws ServiceException {
        // Update follows the same pattern as add: one body, one service call, no local checks.
        return ucardAppFeignService.updateCardAppVersion(entity);
    }

    @PostMapping("/version/delete")
    BaseResultDto deleteCardAppVersion(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        // Deletion takes a BaseDeleteEntities body, the same type used by each delete handler in
        // this controller.
        return ucardAppFeignService.deleteCardAppVersion(entity);
    }

    @PostMapping("/version/detail")
    public BaseResultDto getLatestCardAppVersion(@RequestBody @Validated CardAppVersionDetailEntity entity) throws ServiceException {
        // Unlike the other version handlers, this one is public and validated, so a body failing
        // its constraints is rejected before the service is called.
        return ucardAppFeignService.getLatestCardAppVersion(entity);
    }

    /**
     * 常见问题
     */
    @PostMapping("/common/problem/page")
    ResultWithPagerDto<CardAppCommonProblemDto> getCardAppCommonProblemPageList(@RequestBody CardAppCommonProblemPageEntity entity) throws ServiceException {
        // Common problems are paged like versions, through their own page entity, with the wrapper
        // returned untouched.
        return ucardAppFeignService.getCardAppCommonProblemPageList(entity);
    }

    @PostMapping("/common/problem/add")
    BaseResultDto addCardAppCommonProblem(@RequestBody CardAppCommonProblemAddEntity entity) throws ServiceException {
        // No @Validated on this body, so a malformed problem reaches the service unchecked.
        return ucardAppFeignService.addCardAppCommonProblem(entity);
    }

    @PostMapping("/common/problem/update")
    BaseResultDto updateCardAppCommonProblem(@RequestBody CardAppCommonProblemUpdateEntity entity) throws ServiceException {
        // Update takes its own entity type, separate from the add entity, and is not validated
        // here either.
        return ucardAppFeignService.updateCardAppCommonProblem(entity);
    }

    @PostMapping("/common/problem/delete")
    BaseResultDto deleteCardAppCommonProblem(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        return ucardAppFeignService.deleteCardAppCommonProblem(entity);
    }

    /**
     * 隐私政策
     */
    @PostMapping("/privacy/policy/page")
    ResultWithPagerDto<CardAppPrivacyPolicyDto> getCardAppPrivacyPolicyPageList(@RequestBody CardAppPrivacyPolicyPageEntity entity) throws ServiceException {
        // Privacy policies follow the same page, add, update and delete pattern as versions and
        // problems.
        return ucardAppFeignService.getCardAppPrivacyPolicyPageList(entity);
    }

    @PostMapping("/privacy/policy/add")
    BaseResultDto addCardAppPrivacyPolicy(@RequestBody CardAppPrivacyPolicyAddEntity entity) throws ServiceException {
        // The policy body is not validated before forwarding.
        return ucardAppFeignService.addCardAppPrivacyPolicy(entity);
    }

    @PostMapping("/privacy/policy/update")
    BaseResultDto updateCardAppPrivacyPolicy(@RequestBody CardAppPrivacyPolicyUpdateEntity entity) throws ServiceException {
        return ucardAppFeignService.updateCardAppPrivacyPolicy(entity);
    }

    @PostMapping("/privacy/policy/delete")
    BaseResultDto deleteCardAppPrivacyPolicy(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        return ucardAppFeignService.deleteCardAppPrivacyPolicy(entity);
    }

    /**
     * 常见问题类型
     */
    @PostMapping("/common/problem/type/page")
    ResultWithPagerDto<CardAppCommonProblemTypeDto> getCardAppCommonProblemTypePageList(@RequestBody CardAppCommonProblemTypePageEntity entity) throws ServiceException {
        // Problem types are paged through their own page entity, separate from the problem page.
        return ucardAppFeignService.getCardAppCommonProblemTypePageList(entity);
    }

    @PostMapping("/common/problem/type/add")
    BaseResultDto addCardAppCommonProblemType(@RequestBody @Validated CardAppCommonProblemTypeAddEntity entity) throws ServiceException {
        // This add is validated, unlike the problem and policy adds, so its constraints are
        // enforced before the service call.
        return ucardAppFeignService.addCardAppCommonProblemType(entity);
    }

    @PostMapping("/common/problem/type/update")
    BaseResultDto updateCardAppCommonProblemType(@RequestBody @Validated CardAppCommonProblemTypeUpdateEntity entity) throws ServiceException {
        // Update is validated in the same way as add for problem types.
        return ucardAppFeignService.updateCardAppCommonProblemType(entity);
    }

    @PostMapping("/common/problem/type/delete")
    BaseResultDto deleteCardAppCommonProblemType(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        // Type deletion is not validated and takes the shared BaseDeleteEntities body.
        return ucardAppFeignService.deleteCardAppCommonProblemType(entity);
    }

    @PostMapping("/common/problem/type/dropdown")
    BaseResultDto cardAppCommonProblemTypeDropdown(@RequestBody @Validated CardAppCommonProblemTypeDropdown entity) throws ServiceException {
        // The dropdown body is validated, and the result is a plain BaseResultDto rather than a
        // paged wrapper, so everything the service returns comes back in one response.
        return ucardAppFeignService.cardAppCommonProblemTypeDropdown(entity);
    }
}
