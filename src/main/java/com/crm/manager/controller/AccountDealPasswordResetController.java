/*
 * Handles the review flow for trading password reset requests. The first-level approve accepts
 * only a passed or rejected decision. It then marks the request as manager processing with
 * operation type 2 and hands it to AccountDealPasswordResetService. The manager approve goes ahead
 * only when the body already carries the manager completed status. Both list endpoints shift and
 * parse the date range the same way, but only the staff list ties results to the caller's stamp.
 * Single lookup and delete are plain delegation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountDealPasswordResetService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.account.deal.reset.AccountDealPasswordResetDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetDeleteEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetSearchEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 交易密码重置
 */
@RestController
@RequestMapping("/account/deal/password/reset")
public class AccountDealPasswordResetController {

    /**
     * Service behind every endpoint here; this controller only checks statuses and fills filters
     * before calling it.
     */
    @Autowired
    private AccountDealPasswordResetService accountDealPasswordResetService;

    /**
     * 审批
     * @param entity
     * @return
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated AccountDealPasswordResetApproveEntity entity) throws Exception {

        // A decision other than passed or rejected, null included, is refused before the service
        // is reached.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus())
                && !Constants.REJECTED_STATUS.equals(entity.getStatus())
        ) {
            return BaseResultDto.error( "not_permit");
        }

        // The reset status and operation type 2 are written after the check, replacing any values
        // in the body. The service therefore always gets this first-level step marked the same
        // way.
        entity.setDealResetStatus(Constants.MANAGER_PROCESSING_STATUS);
        entity.setOperationType(2);
        accountDealPasswordResetService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 审批（客户经理审批）
     * @param entity
     * @return
     */
    @PostMapping("/approve/manager")
    public BaseResultDto approveByManager(@RequestBody @Validated AccountDealPasswordResetApproveManagerEntity entity) throws Exception {

        // 必须已审批状态
        if (!Constants.MANAGER_COMPLETED_STATUS.equals(entity.getDealResetStatus())) {
            // Only a body already holding the manager completed status gets through, so no other
            // state can be sent to the service from here.
            return BaseResultDto.error( "not_permit");
        }

        accountDealPasswordResetService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param entity
     * @return
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated AccountDealPasswordResetDeleteEntity entity) throws Exception {
        // The delete outcome is not inspected; success is returned as soon as the call comes back
        // without throwing.
        accountDealPasswordResetService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 列表
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated AccountDealPasswordResetSearchEntity entity,
                                      InfoEntity infoEntity) throws Exception {

        // 判断权限，不同的用户只能看自己相关的数据，平台可以看所有数据
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            // Sales users are held to their own stamp. Every other prefix gets a null stamp, so a
            // stamp supplied in the body is discarded.
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }

        if (entity.getStartDate() != null) {
            // The start bound is put through parseDate so both bounds reach the service in the
            // same form.
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        if (entity.getEndDate() != null) {
            // The end bound gets a one-day operationDay step before parsing, which is the only
            // difference from how the start bound is handled.
            Date date = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(date));
        }

        ResultWithPagerDto<AccountDealPasswordResetDto> resultWithPagerDto = accountDealPasswordResetService.searchList(entity);

        // The paged result is itself a BaseResultDto, so it is returned directly with no extra
        // wrapping.
        return resultWithPagerDto;
    }

    /**
     * 符合条件的账户（客户服务）
     * @param entity
     * @return
     */
    @PostMapping("/custom/searcher/list")
    @FeignClientAnnotation
    public BaseResultDto searcherCustomList(@RequestBody @Validated AccountDealPasswordResetSearchEntity entity) throws Exception {

        // Marked for calls from other services, this endpoint takes no InfoEntity. No stamp is
        // imposed, so the body's own filters are used as they are.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        if (entity.getEndDate() != null) {
            // The same one-day end step as the staff list keeps a given range meaning the same on
            // both endpoints.
            Date date = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(date));
        }

        ResultWithPagerDto<AccountDealPasswordResetDto> resultWithPagerDto = accountDealPasswordResetService.searchList(entity);

        return resultWithPagerDto;
    }

    /**
     * 单个
     * @param entity
     * @return
     */
    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {

        // Only the id is passed on. The result is wrapped as success even when the service finds
        // nothing for it.
        AccountDealPasswordResetDto accountDealPasswordResetDto = accountDealPasswordResetService.searchSingle(entity.getId());

        return BaseResultDto.success(accountDealPasswordResetDto);
    }

}
