package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.two.percent.give.CustomActivityTwoPercentGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.two.percent.give.CustomActivityTwoPercentGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.two.percent.give.CustomActivityTwoPercentGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 百分之二赠送活动
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/two/percent/give/manager")
public interface CustomActivityTwoPercentGiveFeignService {

    /**
     * 删除活动
     *
     * @param entity 活动
     * @return 删除结果
     */
    @PostMapping("/delete")
    BaseResultDto delete(@RequestBody @Validated CustomActivityTwoPercentGiveDeleteEntity entity);

    /**
     * 查询列表活动
     *
     * @param entity 搜索
     * @return 有分页列表数据结果
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityTwoPercentGiveDto> searcherList(@RequestBody @Validated CustomActivityTwoPercentGiveSearchEntity entity);

    /**
     * 查看单个活动
     *
     * @param entity 查看
     * @return 单个活动
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity);

    /**
     * 取消活动
     *
     * @param entity 活动
     * @return 结果
     */
    @PostMapping("/cancel")
    BaseResultDto cancelActivity(@RequestBody @Validated SingleLongEntity entity);
}
