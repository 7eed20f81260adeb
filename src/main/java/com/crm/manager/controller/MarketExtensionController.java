/*
 * Handles POST endpoints under /market/extension for marketing promotion records: add, delete,
 * update, a paged search and a lookup by id. Each handler takes a validated JSON body and
 * delegates to MarketExtensionService; the write handlers answer with an empty success result
 * after the service returns, and any exception from the service propagates instead.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MarketExtensionService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.extension.MarketExtensionDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionAddEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionDeleteEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionSearchPageEntity;
import com.crm.rely.backend.core.entity.market.extension.MarketExtensionUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 营销推广
 * */
@RestController
@RequestMapping(value = "/market/extension")
public class MarketExtensionController {

    /**
     * Injected service that does all the work; the controller keeps no state of its own.
     */
    @Autowired
    private MarketExtensionService marketExtensionService;

    /**
     * 添加
     *
     * @param entity marketExtensionAddEntity
     * @return BaseResultDto
     * @throws Exception
     */
    @PostMapping(value = "/add")
    public BaseResultDto add(@RequestBody @Validated MarketExtensionAddEntity entity) throws Exception {
        // The value of the service call is not used, so success is reported only by reaching the
        // next line without an exception.
        marketExtensionService.add(entity);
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
    public BaseResultDto delete(@RequestBody @Validated MarketExtensionDeleteEntity entity) throws Exception {
        // Same pattern as add: a delete that throws never reaches the success result.
        marketExtensionService.delete(entity);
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
    public BaseResultDto update(@RequestBody @Validated MarketExtensionUpdateEntity entity) throws Exception {
        // The update entity is validated before it reaches the service, so a body that breaks its
        // constraints never calls update.
        marketExtensionService.update(entity);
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
    public BaseResultDto list(@RequestBody @Validated MarketExtensionSearchPageEntity entity) throws Exception {
        // Unlike the other handlers, the paged result is returned directly rather than through
        // BaseResultDto.success, which compiles because ResultWithPagerDto is a BaseResultDto.
        ResultWithPagerDto<MarketExtensionDto> dto = marketExtensionService.pageSearchList(entity);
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
        // Only the id of the SingleLongEntity is passed on; the record the service finds is then
        // wrapped by BaseResultDto.success.
        MarketExtensionDto  marketExtensionDto = marketExtensionService.searchSingle(entity.getId());
        return BaseResultDto.success(marketExtensionDto);
    }

}
