package com.crm.manager.service;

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
 * 百企活动--社工 feign接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/hundred/agent/manager")
public interface CustomActivityHundredAgentFeignService {

    /**
     * 销售部经理 审核 返点申请
     *
     * @param entity 请求数据参数
     * @return 审核后的结果
     */
    @PostMapping("/sales/approve")
    BaseResultDto salesApprove(CustomActivityHundredAgentApproveEntity entity) throws Exception;


    /**
     * 市场部 兑现管理 审核 返点申请
     *
     * @param entity 请求数据参数
     * @return 审核后的结果
     */
    @PostMapping("/realization/approve")
    BaseResultDto realizationApprove(CustomActivityHundredAgentApproveEntity entity) throws Exception;

    /**
     * 销售部经理 删除申请
     *
     * @param entity 主键id
     * @return 删除
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityHundredAgentDeleteEntity entity) throws Exception;

    /**
     * 搜索列表
     *
     * @param searchEntity 搜索参数
     * @return 搜索结果
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityHundredAgentDto> searcherList(CustomActivityHundredAgentSearchEntity searchEntity) throws Exception;

    /**
     * 获取详细信息
     *
     * @param entity 请求参数
     * @return 详细信息
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity entity) throws Exception;

    /**
     * 导出
     *
     * @param searchEntity 搜索对象
     * @return 导出查询结果
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomActivityHundredAgentDto>> export(CustomActivityHundredAgentSearchEntity searchEntity) throws Exception;

}
