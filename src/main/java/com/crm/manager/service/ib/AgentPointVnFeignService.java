/*
 * Feign client for IB-SERVICE Vietnam-region points, with three POST calls under one prefix.
 * initMasterPoints and points both take a single-search entity; the first returns an untyped
 * result and the second a list of AgentPointUnionDto, while savePoints sends an add entity. Each
 * call declares ServiceException and sends its unannotated argument as the body.
 */
package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.agent.point.AgentPointUnionDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionAddEntity;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionPointsSearchSingleEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * value is an alias of name here, so this client targets IB-SERVICE like the other IB clients.
 */
@FeignClient(value = "IB-SERVICE", path = "/manage/service/agent/point/vn")
public interface AgentPointVnFeignService {

    /**
     * 初始化越南区点位
     *
     * @param entity entity
     * @return BaseResultDto<Object>
     * @throws ServiceException ex
     */
    @PostMapping("/init")
    BaseResultDto<Object> initMasterPoints(AgentPointUnionPointsSearchSingleEntity entity) throws ServiceException;

    /**
     * 查询越南区点位
     *
     * @param entity entity
     * @return list
     */
    @PostMapping("/points")
    BaseResultDto<List<AgentPointUnionDto>> points(AgentPointUnionPointsSearchSingleEntity entity) throws ServiceException;

    /**
     * 保存越南区点位
     *
     * @param entity entity
     * @return BaseResultDto<Object>
     */
    @PostMapping("/save")
    BaseResultDto<Object> savePoints(AgentPointUnionAddEntity entity) throws ServiceException;
}
