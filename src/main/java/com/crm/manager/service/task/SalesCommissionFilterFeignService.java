/*
 * Declares a Feign client on TASK-SERVICE that reads the sales commission filter data and posts
 * updates to it. The two calls are independent POST requests, and the interface keeps no state
 * between them.
 */
package com.crm.manager.service.task;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionFilterDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionFilterUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * searchData takes no parameter, so it posts an empty body. The single unannotated parameter of
 * update is encoded by Feign as the request body.
 */
@FeignClient(value = "TASK-SERVICE", path = "/manage/service/sales/commission/filter")
public interface SalesCommissionFilterFeignService {

    /**
     * 获取法币数据
     * @return BaseResultDto
     */
    @PostMapping("/search/data")
    BaseResultDto<SalesCommissionFilterDto> searchData() throws ServiceException;

    /**
     * 更新部位法币的数据
     * @param updateEntity updateEntity
     * @return BaseResultDto
     */
    @PostMapping("/update")
    BaseResultDto<Object> update(SalesCommissionFilterUpdateEntity updateEntity) throws ServiceException;
}
