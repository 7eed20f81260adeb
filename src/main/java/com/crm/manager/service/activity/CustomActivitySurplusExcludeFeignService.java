/*
 * Feign client that manages the accounts excluded from the surplus activity. It forwards each call
 * as a POST to ACTIVITY-SERVICE under /custom/activity/surplus/exclude/manager, with the argument
 * as the request body. Unlike the void add, delete and update of SysGoogleGroupEmailService, the
 * writes here each return the remote BaseResultDto, so the server's reply comes back to the
 * caller.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.surplus.CustomActivitySurplusExcludeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusExcludeAddEntity;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusExcludeSearchEntity;
import com.crm.rely.backend.core.entity.custom.activity.surplus.CustomActivitySurplusExcludeUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 盈余活动排除账户
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/surplus/exclude/manager")
public interface CustomActivitySurplusExcludeFeignService {
    /**
     * 新增
     *
     * @param add
     */
    @PostMapping("/add")
    BaseResultDto add(CustomActivitySurplusExcludeAddEntity add) throws ServiceException;


    /**
     * 删除
     *
     * @param deleteEntity
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivitySurplusExcludeDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改
     *
     * @param updateEntity
     */
    @PostMapping("/update")
    BaseResultDto update(CustomActivitySurplusExcludeUpdateEntity updateEntity) throws ServiceException;


    /**
     * 查询 分页
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivitySurplusExcludeDto> searchPageList(CustomActivitySurplusExcludeSearchEntity searchEntity) throws ServiceException;

    /**
     * Answers with a BaseResultDto rather than a CustomActivitySurplusExcludeDto, so the single
     * record arrives inside the generic result. searchPageList, by contrast, returns typed rows.
     */
    @PostMapping("/search/single")
    BaseResultDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
