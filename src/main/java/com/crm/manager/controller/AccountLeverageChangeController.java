/*
 * Exposes POST endpoints under /account/leverage to approve, delete and search account leverage
 * change requests, each delegating to AccountLeverageChangeService. Approval accepts only the
 * passed or rejected status, then derives the leverage status and fixes the operation type before
 * the service call. The two list endpoints share the service's searchList; the custom one first
 * sets or clears the stamp filter depending on the caller's prefix.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountLeverageChangeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.account.leverage.AccountLeverageSearchListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeSearchEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Controller for account leverage
 *
 */
@RestController
@RequestMapping("/account/leverage")
public class AccountLeverageChangeController {

    @Autowired
    private AccountLeverageChangeService accountLeverageChangeService;

    /**
     * Approve
     *
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated AccountLeverageChangeApproveEntity entity) throws Exception {
        // Any status other than the passed or rejected constants is refused with "not_permit"
        // before the service is called, so approve only ever receives those two outcomes.
        if (!Constants.PASSED_STATUS.equals(entity.getStatus()) && !Constants.REJECTED_STATUS.equals(entity.getStatus())) {
            return BaseResultDto.error("not_permit");
        }

        // A passed request is given the manager-completed leverage status; a rejected one has its
        // leverage status set to null, so a value sent in the body is never kept.
        if (Constants.PASSED_STATUS.equals(entity.getStatus())) {
            entity.setLeverageStatus(Constants.MANAGER_COMPLETED_STATUS);
        } else {
            entity.setLeverageStatus(null);
        }

        // Every approval sent from this endpoint carries operation type 2, overwriting whatever
        // the request body held.
        entity.setOperationType(2);

        accountLeverageChangeService.approve(entity);
        return BaseResultDto.success();
    }

    /**
     * Delete
     *
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated AccountLeverageChangeDeleteEntity entity) throws Exception {
        accountLeverageChangeService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * Search list
     *
     * @throws Exception
     */
    @PostMapping("/searcher/list")
    public BaseResultDto searcherList(@RequestBody @Validated AccountLeverageChangeSearchEntity entity) throws Exception {
        // The paged result is returned as is rather than wrapped in success, which works because
        // ResultWithPagerDto is accepted as the declared BaseResultDto return type.
        ResultWithPagerDto<AccountLeverageSearchListDto> resultWithPagerDto = accountLeverageChangeService.searchList(entity);
        return resultWithPagerDto;
    }

    /**
     * Search list
     *
     * @throws Exception
     */
    @PostMapping("/custom/searcher/list")
    @FeignClientAnnotation
    public BaseResultDto searcherCustomList(@RequestBody @Validated AccountLeverageChangeSearchEntity entity,
                                            InfoEntity infoEntity) throws Exception {

        //Sales related data
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            // Callers with the sale prefix have the search narrowed to the stamp from their own
            // ibInfo, which must be present or this line throws.
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        } else {
            // For every other prefix the stamp is cleared, so a stamp supplied in the request body
            // is never passed to the service.
            entity.setStamp(null);
        }

        ResultWithPagerDto<AccountLeverageSearchListDto> resultWithPagerDto = accountLeverageChangeService.searchList(entity);
        return resultWithPagerDto;
    }

    /**
     * Search single
     *
     * @throws Exception
     */
    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Only the id is taken from the body, and whatever the service returns, including null, is
        // wrapped in a success result.
        AccountLeverageSearchListDto accountLeverageDto = accountLeverageChangeService.searchSingle(entity.getId());
        return BaseResultDto.success(accountLeverageDto);
    }
}
