/*
 * Exposes POST endpoints under /transfer for deleting, approving, paging through, fetching one and
 * retrieving approval data for transfer records. Each handler binds the JSON body to a request
 * entity and returns the injected transfer service's result without inspecting or changing it.
 * Errors from the service are not caught, because every method declares throws Exception. The
 * behaviour of each endpoint therefore depends entirely on the service.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MerchantTransferFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.merchant.MerchantTransferDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferApproveEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferDeleteEntity;
import com.crm.rely.backend.core.entity.merchant.MerchantTransferSearchEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transfer")
public class MerchantTransferController {

    /**
     * Field-injected by Spring and shared by every handler in this controller.
     */
    @Autowired
    private MerchantTransferFeignService service;

    /**
     * 删除转账信息
     *
     * @param entity 删除实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody MerchantTransferDeleteEntity entity) throws Exception {
        // The delete entity reaches the service without validation at this layer.
        return service.delete(entity);
    }

    /**
     * 审核转账信息
     *
     * @param entity 审核实体
     * @return 基础返回
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody MerchantTransferApproveEntity entity) throws Exception {
        // Approval decisions are made by the service; this handler only relays the entity and the
        // base result.
        return service.approve(entity);
    }

    /**
     * 搜索分页转账信息
     *
     * @param entity 分页搜索实体
     * @return 分页信息
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<MerchantTransferDto> searchPage(@RequestBody MerchantTransferSearchEntity entity) throws Exception {
        // Paging and filtering come from the search entity and are applied by the service. The
        // returned pager is passed straight back.
        return service.searchPage(entity);
    }

    /**
     * 获取单条转账信息
     *
     * @param entity 实体
     * @return 单条转账信息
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
        // Takes only a single long value and returns whatever approval data the service reports
        // for it.
        return service.callback(entity);
    }

}
