/*
 * Takes account-application requests over POST and passes each one to AccountApplyFeignService.
 * Approvals must pass a status check first. List searches get their stamp filter set from the
 * caller's InfoEntity. Single lookups wrap the returned AccountApplyDto in a success result.
 * Nothing is kept between calls beyond the injected service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.AccountApplyFeignService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.account.apply.AccountApplyDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.account.apply.AccountApplyApproveEntity;
import com.crm.rely.backend.core.entity.account.apply.AccountApplySearchListEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 账户申请
 */
@RestController
@RequestMapping("/account/apply")
public class AccountApplyController {

    /**
     * Client that does all the approving and searching; this controller only checks or adjusts the
     * request before calling it.
     */
    @Autowired
    private AccountApplyFeignService accountApplyFeignService;

    /**
     * 审批
     * @param entity
     * @return
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated AccountApplyApproveEntity entity) throws Exception {

        // Only the passed and rejected statuses may go on. Any other value stops here, null
        // included, because the constant's equals returns false for null.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus())
                && !Constants.REJECTED_STATUS.equals(entity.getStatus())
        ) {
            // The error comes back without the service being called, so nothing is changed for a
            // disallowed status.
            return BaseResultDto.error( "not_permit");
        }

        return accountApplyFeignService.approve(entity);
    }

    /**
     * 账户申请列表
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/search/list")
    public BaseResultDto accountList(@RequestBody AccountApplySearchListEntity entity, InfoEntity infoEntity) throws Exception {

        // Sale users are limited to records under their own stamp. Every other prefix has the
        // stamp cleared, so a stamp sent in the body never survives.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }else {
            entity.setStamp(null);
        }
        return accountApplyFeignService.searchPageList(entity);
    }

    /**
     * 单个
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/search/single")
    public BaseResultDto managerSearchSingle(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception {
        // The service hands back the bare DTO, so it is wrapped here. A null DTO would still be
        // wrapped as a success.
        AccountApplyDto accountApplyDto = accountApplyFeignService.single(entity);
        return BaseResultDto.success(accountApplyDto);
    }
}
