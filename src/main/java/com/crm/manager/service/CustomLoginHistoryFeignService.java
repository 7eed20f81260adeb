/*
 * Feign client that calls CUSTOM-SERVICE under /custom/login/history/manager to page, fetch and
 * export customer login history records. Every method is a POST that sends a search or id entity.
 * The paged call returns an untyped ResultWithPagerDto, while export returns a plain list of
 * CustomLoginHistoryDto for the same kind of search entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.CustomLoginHistoryDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.user.info.CustomHistoryListSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * @className：CustomLoginHistoryFeignService
 * @description 客户查询登录记录表接口
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/custom/login/history/manager")
public interface CustomLoginHistoryFeignService {

    /**
     * 客户查询登录记录表获取分页列表
     *
     * @param searchEntity 客户查询登录记录表查询Entity
     * @return ResultWithPagerDto 客户查询登陆记录列表分页数据Dto
     */
    @PostMapping(value = "/searcher/list")
    ResultWithPagerDto searcherList(CustomHistoryListSearchEntity searchEntity);

    /**
     * Returns the generic BaseResultDto envelope rather than a typed DTO, so callers must read the
     * record out of it.
     */
    @PostMapping(value = "/searcher/single")
    BaseResultDto searcherSingle(SingleLongEntity entity);

    /**
     * 导出列表
     *
     * @param searchEntity 页面查询Entity
     * @return List 用户登录历史列表数据Dto
     */
    @PostMapping(value = "/searcher/list/export")
    List<CustomLoginHistoryDto> export(CustomHistoryListSearchEntity searchEntity);
}
