/*
 * Declares a Feign client for IB-SERVICE at /manage/service/mam/subs with two POST calls: approve,
 * which returns a result with an untyped Object payload, and getList, which returns a paged
 * wrapper around a List of MamSubsApplyDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.mam.MamSubsApplyDto;
import com.crm.rely.backend.core.entity.mam.MamSubsApplyListEntity;
import com.crm.rely.backend.core.entity.mam.MamSubsApproveEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @notes: 蜜蛋-跟单申请接口
 **/
@FeignClient(value = "IB-SERVICE", path = "/manage/service/mam/subs")
public interface MamSubsApplyFeignService {

    @PostMapping("/approve")
    BaseResultDto<Object> approve(@RequestBody MamSubsApproveEntity entity) throws Exception;

    @PostMapping("/apply/list")
    BaseResultWithPagerDto<List<MamSubsApplyDto>> getList(MamSubsApplyListEntity entity) throws Exception;
}
