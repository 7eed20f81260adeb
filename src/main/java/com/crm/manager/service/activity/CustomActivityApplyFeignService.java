package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.CustomActivityApplySearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplySearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.CustomActivityApplyUpdateEntity;
import com.crm.rely.backend.core.pojo.view.CustomActivityApplyExportView;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 客户活动申请
 **/
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/manager")
public interface CustomActivityApplyFeignService {

    /**
     * 审核, 客户活动申请
     * @param approveEntity 申请对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/approve")
    BaseResultDto approve(CustomActivityApplyApproveEntity approveEntity) throws Exception;

    /**
     * 撤销活动完成
     * @param singleLongEntity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/de/complete")
    BaseResultDto deComplete(SingleLongEntity singleLongEntity) throws Exception;

    /**
     * 审核, 活动完成
     * @param approveEntity 申请对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/complete")
    BaseResultDto complete(CustomActivityApplyApproveEntity approveEntity) throws Exception;

    /**
     * 删除
     *
     * @param entity 删除对象
     * @return BaseResultDto
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityApplyDeleteEntity entity) throws Exception;

    /**
     * 修改
     *
     * @param entity 修改对象
     * @return BaseResultDto
     */
    @PostMapping("/update")
    BaseResultDto update(CustomActivityApplyUpdateEntity entity) throws Exception;

    /**
     * 搜索
     *
     * @param entity 搜索对象
     * @return ResultWithPagerDto<CustomActivityApplySearchDto>
     * @throws Exception Exception
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<CustomActivityApplySearchDto> searcherList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 搜索通过的列表
     *
     * @param entity 搜索对象
     * @return ResultWithPagerDto<CustomActivityApplySearchDto>
     * @throws Exception Exception
     */
    @PostMapping("/searcher/passed/list")
    ResultWithPagerDto<CustomActivityApplySearchDto> searcherPassedList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 导出
     *
     * @param entity 搜索对象
     * @return BaseResultDto<List<CustomActivityApplyExportView>>
     * @throws Exception Exception
     */
    @PostMapping("/searcher/export")
    BaseResultDto<List<CustomActivityApplyExportView>> exportList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 导出通过的
     *
     * @param entity 搜索对象
     * @return BaseResultDto<List<CustomActivityApplyExportView>>
     * @throws Exception Exception
     */
    @PostMapping("/searcher/passed/export")
    BaseResultDto<List<CustomActivityApplyExportView>> exportPassedList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 获取一个
     *
     * @param entity 活动
     * @return 当前活动
     * @throws Exception 异常
     */
    @PostMapping("/searcher/single")
    CustomActivityApplySearchDto searcherSingle(SingleLongEntity entity) throws Exception;
}
