package com.crm.manager.service.activity;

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

@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/hundred/manager")
public interface CustomActivityHundredFeignService {

    /**
     * 审核
     * @param approveEntity 审核对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/sales/approve")
    BaseResultDto salesApprove(CustomActivityHundredApproveEntity approveEntity) throws Exception;

    /**
     * 审核
     * @param approveEntity 审核对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/transform/approve")
    BaseResultDto transformApprove(CustomActivityHundredApproveEntity approveEntity) throws Exception;

    /**
     * 删除
     * @param deleteEntity 删除
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityHundredDeleteEntity deleteEntity) throws Exception;

    /**
     * 搜索
     * @param searchEntity 搜索
     * @return ResultWithPagerDto<CustomActivityHundredDto>
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityHundredDto> searcherList(CustomActivityHundredSearchEntity searchEntity) throws Exception;

    /**
     * 搜索
     * @param singleEntity 搜索
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity singleEntity) throws Exception;

    /**
     * 添加评论
     * @param commentAddEntity CustomActivityHundredCommentAddEntity
     * @return BaseResultDto
     * @throws ServiceException ServiceException
     */
    @PostMapping("/comment")
    BaseResultDto addComment(CustomActivityHundredCommentAddEntity commentAddEntity) throws ServiceException;

    /**
     * 搜索评论
     * @param entity CustomActivityHundredCommentSearchEntity
     * @return BaseResultDto
     * @throws ServiceException ServiceException
     */
    @PostMapping("/search/list/comment")
    BaseResultDto searchComment(CustomActivityHundredCommentSearchEntity entity) throws ServiceException;

    /**
     * 导出
     * @param searchEntity 搜索
     * @return BaseResultDto<List<CustomActivityHundredDto>>
     * @throws Exception Exception
     */
    @PostMapping("/export")
    BaseResultDto<List<CustomActivityHundredDto>> export(CustomActivityHundredSearchEntity searchEntity) throws Exception;
}
