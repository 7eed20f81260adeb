/*
 * Declares a Feign client for add, update and delete requests on IB-TASK-SERVICE, a different
 * service name from the other task clients. Each method posts one entity as the body and returns a
 * BaseResultDto with an untyped payload.
 */
package com.crm.manager.service.task;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(value = "IB-TASK-SERVICE", path = "/manage/service/sales/dps/basic/salary")
public interface SalesDpsBasicSalaryFeignService {

    /**
     * Feign encodes the single unannotated parameter as the JSON request body.
     */
    @PostMapping("/add")
    BaseResultDto<Object> save(SalesDpsBasicSalaryAddEntity entity) throws ServiceException;

    @PostMapping("/update")
    BaseResultDto<Object> updateById(SalesDpsBasicSalaryUpdateEntity entity) throws ServiceException;

    /**
     * Delete sends only a SingleLongEntity, not the full update entity.
     */
    @PostMapping("/delete")
    BaseResultDto<Object> deleteById(SingleLongEntity entity) throws ServiceException;
}
