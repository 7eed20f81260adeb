package com.crm.manager.service;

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
 * 按个数领取返点 管理 feign接口
 *
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/manager")
public interface CustomActivityApplyFeignService {

    /**
     * 添加搜索条件 搜索出 按个数领取返点 申请单 列表(含分页)
     *
     * @param entity 参数
     * @return 搜索列表 数据
     */
    @PostMapping("/searcher/list")
    ResultWithPagerDto<CustomActivityApplySearchDto> searcherList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 添加搜索条件 搜索出 按个数领取返点 申请单 通过过的列表(含分页)
     *
     * @param entity 参数
     * @return 搜索列表 数据
     */
    @PostMapping("/searcher/passed/list")
    ResultWithPagerDto<CustomActivityApplySearchDto> searcherPassedList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 导出 按个数领取返点 申请单
     *
     * @param entity 参数数据
     * @return 根据 申请单导出
     */
    @PostMapping("/searcher/export")
    BaseResultDto<List<CustomActivityApplyExportView>> exportList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 导出 按个数领取返点 通过过的申请单
     *
     * @param entity 参数数据
     * @return 通过过的申请单导出
     */
    @PostMapping("/searcher/passed/export")
    BaseResultDto<List<CustomActivityApplyExportView>> exportPassedList(CustomActivityApplySearchEntity entity) throws Exception;

    /**
     * 搜索 按个数领取返点 申请单
     *
     * @param entity 参数数据
     * @return 根据 申请单Id搜索的 申请单
     */
    @PostMapping("/searcher/single")
    CustomActivityApplySearchDto searcherSingle(SingleLongEntity entity) throws Exception;

    /**
     * 确认处理 领取信息
     * @param entity 请求参数
     * @return 数据结果
     */
    @PostMapping("/complete")
    BaseResultDto complete(CustomActivityApplyApproveEntity entity) throws Exception;

    /**
     * 取消处理领取信息
     * @param entity 请求参数
     * @return 数据结果
     */
    @PostMapping("/de/complete")
    BaseResultDto deComplete(SingleLongEntity entity) throws Exception;

    /**
     * 更新 按个数领取返点 申请单
     *
     * @param entity 参数
     * @return 更新结果
     */
    @PostMapping("/update")
    BaseResultDto update(CustomActivityApplyUpdateEntity entity) throws Exception;

    /**
     * 删除 按个数领取返点 申请单
     *
     * @param entity 参数
     * @return 删除 申请单 数据
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityApplyDeleteEntity entity) throws Exception;

    /***
     *  跨市场网页 审核分配 方式
     * @param entity 参数对象
     * @return 审核结果
     */
    @PostMapping("/approve")
    BaseResultDto approve(CustomActivityApplyApproveEntity entity) throws Exception;


}
