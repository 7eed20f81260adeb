/*
 * Exposes POST endpoints under /risk/close/trade/group that manage close-trade group records, plus
 * two lookups used while building such records. The add, update, delete, paged search and single
 * fetch endpoints validate the body and relay it to the close-trade group service. The group-list
 * lookup asks a separate group service for the groups of a platform. The login-list lookup copies
 * its request into the login service's entity type before calling that service. Both lookups
 * accept only "add" or "update" as the path's method segment and answer with the not_permit error
 * for anything else.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskCloseTradeGroupFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.close.trade.group.RiskCloseTradeGroupDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupAddEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupDeleteEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupSearchGroupByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupSearchLoginByGroupEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.group.RiskCloseTradeGroupUpdateEntity;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/risk/close/trade/group")
public class RiskCloseTradeGroupController {

    /**
     * Handles the stored close-trade group records used by the first five endpoints.
     */
    @Autowired
    private RiskCloseTradeGroupFeignService riskCloseTradeGroupFeignService;
    /**
     * Used only by the group-list lookup to fetch group names for a platform.
     */
    @Autowired
    private CustomGroupService customGroupService;
    /**
     * Used only by the login-list lookup, which must first convert its request into this service's
     * entity type.
     */
    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    /**
     * 封禁交易组新增
     *
     * @param entity 封禁交易实体
     * @return 新增返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated final RiskCloseTradeGroupAddEntity entity) throws Exception {
        // Runs after @Validated has accepted the add entity. The service's base result is returned
        // as-is.
        return riskCloseTradeGroupFeignService.add(entity);
    }

    /**
     * 封禁交易组更新
     *
     * @param entity 封禁交易实体
     * @return 更新返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated final RiskCloseTradeGroupUpdateEntity entity) throws Exception {
        return riskCloseTradeGroupFeignService.update(entity);
    }

    /**
     * 删除风控禁止交易组
     *
     * @param entity 删除风控禁止交易组
     * @return 成功或失败返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated final RiskCloseTradeGroupDeleteEntity entity) throws Exception {
        return riskCloseTradeGroupFeignService.delete(entity);
    }

    /**
     * 获取风控禁止交易组分页
     *
     * @param entity 查询分页
     * @return 分页信息
     * @throws Exception 异常信息
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskCloseTradeGroupDto> pageList(@RequestBody @Validated final RiskCloseTradeGroupSearchPageEntity entity) throws Exception {
        // Page and filter constraints are checked before the service builds the paged result.
        return riskCloseTradeGroupFeignService.pageList(entity);
    }

    /**
     * 获取风控禁止交易组单条信息
     *
     * @param entity 查询实体
     * @return 禁止交易单条信息
     * @throws Exception 异常信息
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskCloseTradeGroupDto> single(@RequestBody @Validated final SingleLongEntity entity) throws Exception {
        // Returns one record, typed as the group DTO, for the single long value in the body.
        return riskCloseTradeGroupFeignService.single(entity);
    }

    /**
     * 搜索交易组列表
     *
     * @param method 方法
     * @param entity 搜索平台实体
     * @return 返回交易组列表
     * @throws Exception 抛出异常
     */
    @PostMapping("/{method}/group/list")
    public BaseResultDto<List<String>> searchGroupList(@PathVariable("method") final String method,
                                                       @RequestBody @Validated final RiskCloseTradeGroupSearchGroupByPlatformEntity entity) throws Exception {
        // Restricts the lookup to the add and update forms. For example, a request to
        // /risk/close/trade/group/delete/group/list fails this check and gets not_permit without
        // any service being called. The literal is placed first in equals, which keeps the
        // comparison from throwing.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        // Only the platform is taken from the validated entity; any other fields on it are ignored
        // for this lookup.
        List<String> groups = customGroupService.searchGroupList(entity.getPlatform());
        // Wraps the plain list in a success result, so an empty list still comes back as success
        // rather than as an error.
        return BaseResultDto.success(groups);
    }

    /**
     * 搜索指定交易组内有效账户
     *
     * @param method 方法
     * @param entity 搜索交易组实体
     * @return 返回有效账户列表
     * @throws Exception 抛出异常信息
     */
    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") final String method,
                                                     @RequestBody @Validated final RiskCloseTradeGroupSearchLoginByGroupEntity entity) throws Exception {
        // Uses the same add/update gate as the group lookup, so both lookups are reachable from
        // the same two forms only.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        final CustomLoginSearchLoginByGroupEntity customLoginSearchLoginByGroupEntity = new CustomLoginSearchLoginByGroupEntity();
        // Copies properties that match by name and have compatible types. Renaming a field on
        // either entity silently leaves it unset in the copy instead of failing.
        BeanUtils.copyProperties(entity, customLoginSearchLoginByGroupEntity);
        // The login service's result, including its success or error state, is returned directly.
        return customLoginFeignService.managerSearchGroupLoginList(customLoginSearchLoginByGroupEntity);
    }
}
