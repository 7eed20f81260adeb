/*
 * Exposes POST endpoints under /login/unsubscribe that mirror the subscribe controller: delete,
 * approve, paged search, single lookup and callback. Each one binds the JSON body to its entity
 * and returns the injected unsubscribe service's result directly. Because no handler inspects its
 * input, changing a request entity's fields only affects what the service receives. Exceptions
 * from the service propagate out of every handler, since each declares throws Exception.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MerchantLoginUnsubscribeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.unsubscribe.MerchantLoginUnsubscribeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeApproveEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.unsubscribe.MerchantLoginUnsubscribeSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/unsubscribe")
public class MerchantLoginUnsubscribeController {

    /**
     * Sole collaborator of this controller. It is resolved by Spring field injection before any
     * request is served.
     */
    @Autowired
    private MerchantLoginUnsubscribeFeignService service;

    /**
     * 删除解绑信息
     *
     * @param entity 删除实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody MerchantLoginUnsubscribeDeleteEntity entity) throws Exception {
        // Passed through without @Validated, so a body with missing fields is forwarded rather
        // than rejected here.
        return service.delete(entity);
    }

    /**
     * 审核解绑信息
     *
     * @param entity 审核实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody MerchantLoginUnsubscribeApproveEntity entity) throws Exception {
        // The approve entity goes to the service untouched. The base result it returns carries
        // success or failure back to the caller.
        return service.approve(entity);
    }

    /**
     * 搜索分页解绑信息
     *
     * @param entity 分页搜索实体
     * @return 分页信息
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<MerchantLoginUnsubscribeDto> searchPage(@RequestBody MerchantLoginUnsubscribeSearchEntity entity) throws Exception {
        // Returns the service's paged wrapper of unsubscribe records, and this controller applies
        // no page-size limit.
        return service.searchPage(entity);
    }

    /**
     * 获取单条解绑信息
     *
     * @param entity 实体
     * @return 单条解绑信息
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody SingleLongEntity entity) throws Exception {
        return service.searchSingle(entity);
    }

    /**
     * 获取审核
     *
     * @param entity 实体
     * @return 审核数据
     * @throws Exception
     */
    @PostMapping("/callback")
    public BaseResultDto callback(@RequestBody SingleLongEntity entity) throws Exception {
        // Looks up approval data by the single long value in the body and returns the service's
        // answer unchanged.
        return service.callback(entity);
    }

}
