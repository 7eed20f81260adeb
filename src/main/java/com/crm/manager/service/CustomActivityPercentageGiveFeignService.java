package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.percentage.give.CustomActivityPercentageGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 按比例领取返点 feign接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/percentage/give/manager")
public interface CustomActivityPercentageGiveFeignService {

    /**
     * 审批
     *
     * @param entity 请求参数
     * @return 审批结果
     */
    @PostMapping("/approve")
    BaseResultDto approve(CustomActivityPercentageGiveApproveEntity entity) throws Exception;


    /**
     * 删除
     *
     * @param entity 删除请求参数
     * @return 删除结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityPercentageGiveDeleteEntity entity) throws Exception;

    /**
     * 搜索列表
     *
     * @param searchEntity 搜索参数
     * @return 搜索结果
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityPercentageGiveDto> searcherList(CustomActivityPercentageGiveSearchEntity searchEntity) throws Exception;

    /**
     * 获取详细信息
     *
     * @param entity 请求参数
     * @return 详细信息
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity entity) throws Exception;

}
