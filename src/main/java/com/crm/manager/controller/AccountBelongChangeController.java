/*
 * Offers list, single, approve and add endpoints for account group change requests. Each one
 * passes its request body straight to AccountBelongChangeService and returns that service's result
 * as it is. The InfoEntity parameters are accepted, but nothing from them is copied into the body.
 * Any filtering or permission rule therefore comes from the body fields or the service. No state
 * lives here besides the injected service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.AccountBelongChangeService;
import com.crm.rely.backend.core.dto.account.belong.AccountBelongChangeDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.belong.AccountBelongChangeAddEntity;
import com.crm.rely.backend.core.entity.account.belong.AccountBelongChangeListEntity;
import com.crm.rely.backend.core.entity.base.BaseApproveEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 线下账户群组转修改
 */
@RestController
@RequestMapping("/account/belong/change")
public class AccountBelongChangeController {

    /**
     * Service that performs every operation here; its results are already the response types these
     * endpoints return.
     */
    @Autowired
    private AccountBelongChangeService accountBelongChangeService;

    /**
     * 列表
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/search/list")
    BaseResultWithPagerDto<List<AccountBelongChangeDto>> searchList(@RequestBody AccountBelongChangeListEntity entity,
                                                                    InfoEntity infoEntity) throws Exception {

        // The paged wrapper comes back as is, so filters, page size and totals are whatever the
        // body asked for and the service filled in.
        return accountBelongChangeService.searchList(entity);
    }

    /**
     * 单个
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/search/single")
    public BaseResultDto<AccountBelongChangeDto> searchSingle(@RequestBody SingleLongEntity entity,
                                                              InfoEntity infoEntity) throws Exception {
        // The lookup key is the id in SingleLongEntity. The result is not rewrapped, so a
        // not-found case shows up however the service reports it.
        return accountBelongChangeService.searchSingle(entity);
    }

    /**
     * 审批
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/approve")
    public BaseResultDto<Object> approve(@RequestBody BaseApproveEntity entity, InfoEntity infoEntity) throws Exception {
        // No passed/rejected check is made here, so any status in BaseApproveEntity reaches the
        // service.
        return accountBelongChangeService.approve(entity);
    }

    /**
     * 添加
     * @param entity
     * @param infoEntity
     * @return
     */
    @PostMapping("/add")
    public BaseResultDto<Object> add(@RequestBody AccountBelongChangeAddEntity entity, InfoEntity infoEntity) throws Exception {
        // The add request is forwarded without changes, so defaults and validation come only from
        // the service.
        return accountBelongChangeService.add(entity);
    }

}
