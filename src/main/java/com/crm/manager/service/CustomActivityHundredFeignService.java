package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.hundred.CustomActivityHundredDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.CustomActivityHundredSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.comment.CustomActivityHundredCommentAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.hundred.comment.CustomActivityHundredCommentSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 百企返点 feign接口
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/hundred/manager")
public interface CustomActivityHundredFeignService {

    /**
     * 销售部经理 审核 返点申请
     *
     * @param entity 请求数据参数
     * @return 审核后的结果
     */
    @PostMapping("/sales/approve")
    BaseResultDto salesApprove(CustomActivityHundredApproveEntity entity) throws Exception;


    /**
     * 审核分配 审核 返点申请
     *
     * @param entity 请求数据参数
     * @return 审核后的结果
     */
    @PostMapping("/transform/approve")
    BaseResultDto transformApprove(CustomActivityHundredApproveEntity entity) throws Exception;

    /**
     * 销售部经理 删除申请
     *
     * @param entity 主键id
     * @return 删除
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityHundredDeleteEntity entity) throws Exception;

    /**
     * 搜索列表
     *
     * @param searchEntity 搜索参数
     * @return 搜索结果
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityHundredDto> searcherList(CustomActivityHundredSearchEntity searchEntity) throws Exception;

    /**
     * 获取详细信息
     *
     * @param entity 请求参数
     * @return 详细信息
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity entity) throws Exception;

    /**
     * 添加审批评论
     *
     * @param entity 审批评论
     * @return 审批结果
     */
    @PostMapping("/comment")
    BaseResultDto addComment(CustomActivityHundredCommentAddEntity entity) throws ServiceException;

    /**
     * 获取审批评论
     *
     * @param entity 审批评论
     * @return 审批评论
     */
    @PostMapping("/search/list/comment")
    BaseResultDto searchComment(CustomActivityHundredCommentSearchEntity entity) throws ServiceException;

    /**
     * 导出
     * @param searchEntity 搜索对象
     * @return 导出查询结果
     * @throws Exception 异常
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomActivityHundredDto>> export(CustomActivityHundredSearchEntity searchEntity) throws Exception;

}
