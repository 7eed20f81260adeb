/*
 * Handles the review flow for investor password change requests. The first-level approve allows
 * only a passed or rejected decision. It then sets the investor status to manager processing and
 * the operation type to 2 before handing the request to AccountInvestorPasswordChangeService. The
 * manager approve goes through only when the body already carries the manager completed status.
 * The staff list ties results to a sales caller's stamp, while the list meant for other services
 * takes the body's filters as sent. Both lists handle dates identically, and single lookup and
 * delete are plain delegation.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountInvestorPasswordChangeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.account.investor.AccountInvestorPasswordChangeDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeSearchEntity;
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
 * 投资密码修改
 */
@RestController
@RequestMapping("/account/investor/password/change")
public class AccountInvestorPasswordChangeController {

    /**
     * Service behind every endpoint here; this controller only checks statuses and fills filters
     * before calling it.
     */
    @Autowired
    private AccountInvestorPasswordChangeService accountInvestorPasswordChangeService;

    /**
     * 审批
     * @param entity
     * @return
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated AccountInvestorPasswordChangeApproveEntity entity) throws Exception {

        // Any status outside passed and rejected is refused before the service is called, null
        // included.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus())
                && !Constants.REJECTED_STATUS.equals(entity.getStatus())
        ) {
            return BaseResultDto.error( "not_permit");
        }

        // The investor status and operation type 2 are set after the check and overwrite body
        // values, so every first-level approval arrives at the service marked the same way.
        entity.setInvestorStatus(Constants.MANAGER_PROCESSING_STATUS);
        entity.setOperationType(2);
        accountInvestorPasswordChangeService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 审批（客户经理审批）
     * @param entity
     * @return
     */
    @PostMapping("/approve/manager")
    public BaseResultDto approveByManager(@RequestBody @Validated AccountInvestorPasswordChangeApproveManagerEntity entity) throws Exception {

        // 必须已审批状态
        if (!Constants.MANAGER_COMPLETED_STATUS.equals(entity.getInvestorStatus())) {
            // The body must already hold the manager completed status, so this endpoint can only
            // send that one state to the service.
            return BaseResultDto.error( "not_permit");
        }

        accountInvestorPasswordChangeService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param entity
     * @return
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated AccountInvestorPasswordChangeDeleteEntity entity) throws Exception {
        // The delete outcome is not inspected; success is returned whenever the call returns
        // without throwing.
        accountInvestorPasswordChangeService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 列表
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated AccountInvestorPasswordChangeSearchEntity entity,
                                        InfoEntity infoEntity) throws Exception {

        // 判断权限，不同的用户只能看自己相关的数据，平台可以看所有数据
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            // Only sales callers keep a stamp filter, and it is their own. All other prefixes get
            // null, so a stamp sent in the body is dropped.
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            entity.setStamp(null);
        }

        if (entity.getStartDate() != null) {
            // The start bound is run through parseDate so it matches the form of the end bound
            // produced below.
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        if (entity.getEndDate() != null) {
            // The end bound first gets a one-day operationDay step and is then parsed like the
            // start bound.
            Date date = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(date));
        }

        ResultWithPagerDto<AccountInvestorPasswordChangeDto> resultWithPagerDto = accountInvestorPasswordChangeService.searchList(entity);

        // Returned as is, since the paged result type is itself a BaseResultDto.
        return resultWithPagerDto;
    }

    /**
     * 符合条件的账户（客户服务）
     * @param entity
     * @return
     */
    @PostMapping("/custom/searcher/list")
    @FeignClientAnnotation
    public BaseResultDto searcherCustomList(@RequestBody @Validated AccountInvestorPasswordChangeSearchEntity entity) throws Exception {

        // Marked for calls from other services, this endpoint has no caller InfoEntity. The stamp
        // is never touched, so any stamp in the body decides the scope.
        if (entity.getStartDate() != null) {
            entity.setStartDate(DateUtil.parseDate(entity.getStartDate()));
        }

        if (entity.getEndDate() != null) {
            // The end date gets the same one-day step as the staff list, so the same range selects
            // alike on both endpoints.
            Date date = DateUtil.operationDay(entity.getEndDate(), 1);
            entity.setEndDate(DateUtil.parseDate(date));
        }

        ResultWithPagerDto<AccountInvestorPasswordChangeDto> resultWithPagerDto = accountInvestorPasswordChangeService.searchList(entity);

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
        // no record.
        AccountInvestorPasswordChangeDto accountInvestorPasswordChangeDto = accountInvestorPasswordChangeService.searchSingle(entity.getId());

        return BaseResultDto.success(accountInvestorPasswordChangeDto);
    }

}
