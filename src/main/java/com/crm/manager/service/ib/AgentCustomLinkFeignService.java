package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.agent.custom.AgentCustomLinkListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.account.AgentCustomLinkAddEntity;
import com.crm.rely.backend.core.entity.agent.account.AgentCustomLinkSearchEntity;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 代理商推荐单
 */
@FeignClient(name = "IB-SERVICE", path = "/agent/custom/link")
public interface AgentCustomLinkFeignService {

    /**
     * 管理端添加
     *
     * @param entity entity
     * @return BaseResultDto
     * @throws Exception ex
     */
    @PostMapping("/manager/add")
    BaseResultDto managerAdd(AgentCustomLinkAddEntity entity) throws Exception;

    /**
     * 查询列表
     *
     * @param entity entity
     * @return list dto
     */
    @PostMapping("/manager/search/list")
    ResultWithPagerDto<AgentCustomLinkListDto> searchPageList(AgentCustomLinkSearchEntity entity) throws Exception;
}
