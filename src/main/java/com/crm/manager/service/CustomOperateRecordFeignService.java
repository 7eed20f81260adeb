/*
 * Feign client for paged reads of customer operation records, sent as a POST of the search entity
 * to CUSTOM-SERVICE.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.operate.CustomOperateRecordDto;
import com.crm.rely.backend.core.entity.custom.operate.CustomOperateRecordSearcherEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Every path here is prefixed with /custom/operate/manager, so pageList resolves to
 * /custom/operate/manager/search/list on CUSTOM-SERVICE.
 */
@FeignClient(name = "CUSTOM-SERVICE", path = "/custom/operate/manager")
public interface CustomOperateRecordFeignService {

    /**
     * 获取操作记录列表
     *
     * @param searcherEntity 用户操作查询Entity
     * @return ResultWithPagerDto 分页列表数据Dto
     * @throws ServiceException 服务层异常
     */
    @PostMapping(value = "/search/list")
    ResultWithPagerDto<CustomOperateRecordDto> pageList(CustomOperateRecordSearcherEntity searcherEntity) throws ServiceException;

}
