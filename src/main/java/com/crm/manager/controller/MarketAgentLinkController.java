/*
 * Serves POST endpoints under /market/agent/link that create, delete, update and query agent
 * promotion link records by handing each bound request body to MarketAgentLinkService. The write
 * handlers return an empty success result once the service call returns; any exception from the
 * service propagates out of the handler instead. The three read paths differ in shape: a paged
 * result returned as is, one record looked up by id, and an unpaged list whose page setting is
 * cleared before the search.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketAgentLinkService;
import com.crm.rely.backend.core.constant.FeignClientAnnotation;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.agnet.link.MarketAgentLinkDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkAddEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkDeleteEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkSearchPageEntity;
import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkUpdateEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 代理商推广链接
 */
@RestController
@RequestMapping(value = "/market/agent/link")
public class MarketAgentLinkController {

    /**
     * Single service instance injected by Spring; every handler goes through it, and the
     * controller holds no other state.
     */
    @Autowired
    private MarketAgentLinkService marketAgentLinkService;

    /**
     * 添加
     *
     * @param entity marketExtensionAddEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated MarketAgentLinkAddEntity entity) throws Exception {
        // The body has already passed bean validation through @Validated, so the service is only
        // called with entities that meet the add entity's constraints.
        marketAgentLinkService.add(entity);
        // Success carries no data and is reached only if add returned without throwing.
        return BaseResultDto.success();
    }

    /**
     * 删除
     *
     * @param entity marketExtensionDeleteEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/delete")
    public BaseResultDto delete(@RequestBody @Validated MarketAgentLinkDeleteEntity entity) throws Exception {
        marketAgentLinkService.delete(entity);
        return BaseResultDto.success();
    }

    /**
     * 更新
     *
     * @param entity marketExtensionUpdateEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/update")
    public BaseResultDto update(@RequestBody @Validated MarketAgentLinkUpdateEntity entity) throws Exception {
        marketAgentLinkService.update(entity);
        return BaseResultDto.success();
    }

    /**
     * 查询列表
     *
     * @param entity marketExtensionSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/list")
    public BaseResultDto pageList(@RequestBody @Validated MarketAgentLinkSearchPageEntity entity) throws Exception {
        // The pager object built by the service is itself the response body rather than being
        // passed to BaseResultDto.success; this compiles because ResultWithPagerDto is a
        // BaseResultDto.
        ResultWithPagerDto<MarketAgentLinkDto> dto = marketAgentLinkService.pageSearchList(entity);
        return dto;
    }

    /**
     * 查询单项
     *
     * @param entity SingleLongEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Only the id from the request body is passed on, and whatever the service returns for it
        // is handed to BaseResultDto.success.
        MarketAgentLinkDto marketAgentLinkDto = marketAgentLinkService.searchSingle(entity.getId());
        return BaseResultDto.success(marketAgentLinkDto);
    }

    /**
     * IB商后台查询列表(不分页)
     *
     * @param entity MarketAgentLinkSearchPageEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/ib/list")
    @FeignClientAnnotation
    public BaseResultDto list(@RequestBody MarketAgentLinkSearchPageEntity entity) throws Exception {
        // Clearing page before the search drops any paging fields the caller sent; this endpoint
        // also lacks @Validated, so its body is not bean-validated.
        entity.setPage(null);
        // The plain list from searchList is wrapped in a success result, unlike the paged search
        // above, which returns the pager object directly.
        List<MarketAgentLinkDto> dto = marketAgentLinkService.searchList(entity);
        return BaseResultDto.success(dto);
    }

}
