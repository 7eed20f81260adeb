/*
 * Exposes POST endpoints under /login/subscribe, each of which binds the JSON request body to an
 * entity and passes it unchanged to the injected subscribe service. The service's result is
 * returned as the response body. Nothing is read, checked or altered here, so any validation,
 * paging or approval rule must live behind the service. Every handler declares throws Exception,
 * so a failure inside the service is not turned into an error result here; it goes on to Spring's
 * exception handling.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MerchantLoginSubscribeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.subscribe.MerchantLoginSubscribeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeApproveEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.subscribe.MerchantLoginSubscribeSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/login/subscribe")
public class MerchantLoginSubscribeController {

    /**
     * Injected by Spring through the field. Every handler calls it, so a missing bean stops this
     * controller from being created at startup rather than failing per request.
     */
    @Autowired
    private MerchantLoginSubscribeFeignService service;

    /**
     * 删除订阅信息
     *
     * @param entity 删除实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody MerchantLoginSubscribeDeleteEntity entity) throws Exception {
        // The body has no @Validated here, so an empty or partial delete entity still reaches the
        // service, and the service's answer is the only check.
        return service.delete(entity);
    }

    /**
     * 审核订阅信息
     *
     * @param entity 审核实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody MerchantLoginSubscribeApproveEntity entity) throws Exception {
        return service.approve(entity);
    }

    /**
     * 搜索分页订阅信息
     *
     * @param entity 分页搜索实体
     * @return 分页信息
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<MerchantLoginSubscribeDto> searchPage(@RequestBody MerchantLoginSubscribeSearchEntity entity) throws Exception {
        // Page number, size and filters are read only by the service. The pager wrapper it builds
        // is passed back without being re-counted or trimmed.
        return service.searchPage(entity);
    }

    /**
     * 获取单条订阅信息
     *
     * @param entity 实体
     * @return 单条订阅信息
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
        // The body carries just a single long value. Whatever approval data the service finds for
        // it, including an error result, is returned as-is.
        return service.callback(entity);
    }

}
