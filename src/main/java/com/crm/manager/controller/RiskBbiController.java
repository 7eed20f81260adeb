/*
 * Exposes POST endpoints under /risk/bbi for adding, updating, deleting, paging through and
 * fetching single account records. Every request body is marked @Validated, so Spring checks each
 * entity's constraint annotations before the handler runs. An entity that breaks them is rejected
 * without the service being called. Entities that pass are handed to the injected service, and its
 * result is returned unchanged.
 */
package com.crm.manager.controller;

import com.crm.manager.service.RiskBbiFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.bbi.RiskBbiDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiAddEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiDeleteEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.bbi.RiskBbiUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/bbi")
public class RiskBbiController {

    /**
     * Field-injected by Spring; every handler here calls it after validation has passed.
     */
    @Autowired
    private RiskBbiFeignService riskBbiFeignService;

    /**
     * 新增搬砖账户信息
     *
     * @param entity 搬砖实体
     * @return 新增返回信息
     * @throws Exception 抛出错误
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated final RiskBbiAddEntity entity) throws Exception {
        // Runs only when the add entity passes validation. The service's base result, success or
        // error, becomes the response.
        return riskBbiFeignService.add(entity);
    }

    /**
     * 更新搬砖账户信息
     *
     * @param entity 搬砖实体
     * @return 更新返回信息
     * @throws Exception 抛出错误
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated final RiskBbiUpdateEntity entity) throws Exception {
        // Update constraints are declared on their own entity type, so they can differ from those
        // applied on add.
        return riskBbiFeignService.update(entity);
    }

    /**
     * 删除搬砖账户信息
     *
     * @param entity 搬砖实体
     * @return 删除返回信息
     * @throws Exception 抛出错误
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated final RiskBbiDeleteEntity entity) throws Exception {
        // The delete entity is validated first, then forwarded; this controller adds no further
        // check on it.
        return riskBbiFeignService.delete(entity);
    }

    /**
     * 搜索分页搬砖信息
     *
     * @param entity 搜索实体
     * @return 搜索信息
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskBbiDto> searchPage(@RequestBody @Validated final RiskBbiSearchPageEntity entity) throws Exception {
        // Search constraints, such as page size limits if the entity declares them, are enforced
        // before the service builds the page.
        return riskBbiFeignService.searchPage(entity);
    }

    /**
     * 获取单个搬砖账户信息
     *
     * @param entity 查询实体
     * @return 搬砖账户
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskBbiDto> searchSingle(@RequestBody @Validated final SingleLongEntity entity) throws Exception {
        // Even the single long body is validated. The typed result carries one account record as
        // returned by the service.
        return riskBbiFeignService.searchSingle(entity);
    }
}
