/*
 * Feign client for the IB-SERVICE commission apply endpoints. The path on the client is prepended
 * to each mapping, so list posts to /manage/service/custom/commission/apply/list and approve posts
 * to the same prefix plus /approve.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.commission.CustomCommissionApplyDto;
import com.crm.rely.backend.core.entity.custom.commission.CustomCommissionApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.commission.CustomCommissionApplyListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(value = "IB-SERVICE", path = "/manage/service/custom/commission/apply")
public interface CustomCommissionApplyFeignService {

    /**
     * Returns a pager result whose payload is a list of apply DTOs, and declares the broad
     * Exception.
     */
    @PostMapping(value = "/list")
    BaseResultWithPagerDto<List<CustomCommissionApplyDto>> getList(CustomCommissionApplyListEntity listEntity) throws Exception;

    /**
     * The approve result's payload is typed only as Object.
     */
    @PostMapping(value = "/approve")
    BaseResultDto<Object> approve(CustomCommissionApplyApproveEntity approveEntity) throws Exception;
}
