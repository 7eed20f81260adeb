package com.crm.manager.service.shop;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.system.shop.integral.SysIntegralRuleAllDto;
import com.crm.rely.backend.core.entity.system.shop.integral.SysIntegralRuleUpdateAllEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * FeignClient 积分规则
 */
@FeignClient(value = "SHOP-MANAGER-SERVICE", path = "/shop/manage/service/sys/integral/rule")
public interface ShopSysIntegralRuleFeignService {

    /**
     * 更新系统积分规则
     *
     * @param entity 数据
     * @throws Exception 异常
     */
    @PostMapping(value = "/update")
    BaseResultDto<Object> updateForm(SysIntegralRuleUpdateAllEntity entity) throws Exception;

    /**
     * 查看积分规则
     *
     * @return 积分规则
     * @throws Exception 异常
     */
    @PostMapping(value = "/search/all")
    BaseResultDto<SysIntegralRuleAllDto> searchAll() throws Exception;
}
