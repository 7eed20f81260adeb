/*
 * Reaches demo trading-account records on CUSTOM-SERVICE through two POST calls. searchCustomList
 * returns the accounts as a plain list inside a BaseResultDto, and searchList returns one page of
 * them inside a BaseResultWithPagerDto. Callers choose between them by the result shape they need.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.account.CustomAccountDemoDto;
import com.crm.rely.backend.core.entity.custom.login.demo.CustomLoginDemoSearchListByCustomEntity;
import com.crm.rely.backend.core.entity.custom.login.demo.CustomLoginDemoSearchListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * No path prefix is set here, so each mapping spells out the full /custom/login/demo/manage route.
 */
@FeignClient(name = "CUSTOM-SERVICE")
public interface CustomLoginDemoFeignService {
    /**
     * 查询
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/custom/login/demo/manage/search/custom/list")
    BaseResultDto<List<CustomAccountDemoDto>> searchCustomList(CustomLoginDemoSearchListByCustomEntity searchEntity) throws ServiceException;

    /**
     * 查询列表
     *
     * @param searchEntity
     * @return
     */
    @PostMapping("/custom/login/demo/manage/search/list")
    BaseResultWithPagerDto<List<CustomAccountDemoDto>> searchList(CustomLoginDemoSearchListEntity searchEntity) throws ServiceException;
}
