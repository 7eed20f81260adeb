package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.hundred.agent.CustomActivityHundredAgentDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.agent.CustomActivityHundredAgentApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.agent.CustomActivityHundredAgentDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.agent.CustomActivityHundredAgentSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Client for VIP hundred-agent activities. It mirrors the hundred-agent client method for method,
 * with the same entity and DTO types, and differs only in the /vip segment of the prefix, e.g.
 * /custom/activity/hundred/agent/vip/manager/export. Calling the wrong client reaches the other
 * record set without any type error. searcherSingle returns a plain BaseResultDto, so its payload
 * is untyped and the caller must know what it holds.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/hundred/agent/vip/manager")
public interface CustomActivityHundredAgentVipFeignService {

    /**
     * 审核
     * @param approveEntity 审核对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/sales/approve")
    BaseResultDto salesApprove(CustomActivityHundredAgentApproveEntity approveEntity) throws Exception;

    /**
     * 审核
     * @param approveEntity 审核对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/realization/approve")
    BaseResultDto realizationApprove(CustomActivityHundredAgentApproveEntity approveEntity) throws Exception;

    /**
     * 删除
     * @param deleteEntity 删除
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityHundredAgentDeleteEntity deleteEntity) throws Exception;

    /**
     * 搜索
     * @param searchEntity 搜索
     * @return ResultWithPagerDto<CustomActivityHundredAgentDto>
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityHundredAgentDto> searcherList(CustomActivityHundredAgentSearchEntity searchEntity) throws Exception;

    /**
     * 搜索
     * @param singleEntity 搜索
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity singleEntity) throws Exception;

    /**
     * 导出
     * @param searchEntity 搜索
     * @return BaseResultDto<List<CustomActivityHundredAgentDto>>
     * @throws Exception Exception
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomActivityHundredAgentDto>> export(CustomActivityHundredAgentSearchEntity searchEntity) throws Exception;
}
