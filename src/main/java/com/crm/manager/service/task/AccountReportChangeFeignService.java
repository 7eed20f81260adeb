/*
 * Declares a Feign client for the TASK-SERVICE service that posts an AccountReportChangeAddEntity
 * to one of two endpoints under one base path and hands back the service's BaseResultDto as
 * received.
 */
package com.crm.manager.service.task;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeAddEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Spring Cloud OpenFeign builds the implementation at runtime, and each method path below is
 * appended to this base path.
 */
@FeignClient(value = "TASK-SERVICE", path = "/manage/service/account/report/change")
public interface AccountReportChangeFeignService {

    /**
     * dw 处理数据
     * @param addEntity addEntity
     * @return BaseResultDto
     */
    @PostMapping("/dw")
    BaseResultDto<Object> handleDw(AccountReportChangeAddEntity addEntity);

    /**
     * 销售工资处理数据
     * @param addEntity addEntity
     * @return BaseResultDto
     */
    @PostMapping("/salesCommission")
    BaseResultDto<Object> handleSalesCommission(AccountReportChangeAddEntity addEntity);
}
