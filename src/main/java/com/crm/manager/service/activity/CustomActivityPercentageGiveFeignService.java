/*
 * Feign client that lets the manager side approve, delete, search and fetch the percentage-give
 * activity records kept by the activity service. The parameters carry no annotation. Under Spring
 * Cloud OpenFeign's Spring MVC contract, such a lone parameter is encoded as the POST body, and
 * the reply is decoded into the declared DTO.
 */
package com.crm.manager.service.activity;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.percentage.give.CustomActivityPercentageGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.percentage.give.CustomActivityPercentageGiveSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each mapping below is joined to this path on ACTIVITY-SERVICE; for example, approve becomes POST
 * /custom/activity/percentage/give/manager/approve. Every method declares throws Exception, so
 * callers must catch it or pass it on.
 */
@FeignClient(name = "ACTIVITY-SERVICE", path = "/custom/activity/percentage/give/manager")
public interface CustomActivityPercentageGiveFeignService {

    /**
     * 审核
     * @param approveEntity 审核对象
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/approve")
    BaseResultDto approve(CustomActivityPercentageGiveApproveEntity approveEntity) throws Exception;

    /**
     * 删除
     *
     * @param deleteEntity 删除实体
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/delete")
    BaseResultDto delete(CustomActivityPercentageGiveDeleteEntity deleteEntity) throws Exception;

    /**
     * 搜索
     *
     * @param searchEntity 搜索实体
     * @return ResultWithPagerDto<CustomActivityPercentageGiveDto>
     * @throws Exception Exception
     */
    @PostMapping("/search/list")
    ResultWithPagerDto<CustomActivityPercentageGiveDto> searcherList(CustomActivityPercentageGiveSearchEntity searchEntity) throws Exception;

    /**
     * 搜索
     *
     * @param singleEntity 单一查询
     * @return BaseResultDto
     * @throws Exception Exception
     */
    @PostMapping("/search/single")
    BaseResultDto searcherSingle(SingleLongEntity singleEntity) throws Exception;

}
