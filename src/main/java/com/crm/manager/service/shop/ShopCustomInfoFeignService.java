package com.crm.manager.service.shop;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.shop.CustomInfoSyncEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * FeignClient 客户信息
 */
@FeignClient(value = "SHOP-MANAGER-SERVICE", path = "/shop/manage/service/custom/info")
public interface ShopCustomInfoFeignService {

    /**
     * 同步为商城客户
     *
     * @param entity 同步信息
     * @throws Exception 异常
     */
    @PostMapping(value = "/sync")
    BaseResultDto<Object> syncCustomInfo(CustomInfoSyncEntity entity) throws Exception;
}
