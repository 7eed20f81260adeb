/*
 * Exposes POST endpoints under /risk/close/trade/login for adding, updating, deleting, paging
 * through and fetching close-trade account records, plus one account lookup. Each body is checked
 * with @Validated before the close-trade login service receives it, and that service's result
 * becomes the response. The lookup endpoint accepts only "add" or "update" in its path segment. It
 * copies the request into the login service's platform entity and returns that service's list of
 * account numbers.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginFeignService;
import com.crm.manager.service.RiskCloseTradeLoginFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.risk.close.trade.login.RiskCloseTradeLoginDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.CustomLoginSearchLoginByPlatformEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.login.RiskCloseTradeLoginAddEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.login.RiskCloseTradeLoginDeleteEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.login.RiskCloseTradeLoginSearchPageEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.login.RiskCloseTradeLoginUpdateEntity;
import com.crm.rely.backend.core.entity.risk.close.trade.login.RiskCloseTradeSearchLoginByPlatformEntity;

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
@RequestMapping("/risk/close/trade/login")
public class RiskCloseTradeLoginController {

    /**
     * Backs the five record endpoints; its results are returned unchanged.
     */
    @Autowired
    private RiskCloseTradeLoginFeignService riskCloseTradeLoginFeignService;
    /**
     * Used only by the account lookup, after the request has been copied into this service's
     * entity type.
     */
    @Autowired
    private CustomLoginFeignService customLoginFeignService;

    /**
     * 封禁交易账户新增
     *
     * @param entity 封禁交易实体
     * @return 新增返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated final RiskCloseTradeLoginAddEntity entity) throws Exception {
        // Reached only when the add entity passes validation; otherwise Spring rejects the request
        // first.
        return riskCloseTradeLoginFeignService.add(entity);
    }

    /**
     * 封禁交易账户更新
     *
     * @param entity 封禁交易实体
     * @return 更新返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated final RiskCloseTradeLoginUpdateEntity entity) throws Exception {
        // Update uses its own entity type, so its validation rules are independent of those for
        // add.
        return riskCloseTradeLoginFeignService.update(entity);
    }

    /**
     * 删除风控禁止交易账户
     *
     * @param entity 删除风控禁止交易账户
     * @return 成功或失败返回
     * @throws Exception 抛出异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated final RiskCloseTradeLoginDeleteEntity entity) throws Exception {
        // The delete entity is validated and then forwarded, with no extra check in this
        // controller.
        return riskCloseTradeLoginFeignService.delete(entity);
    }

    /**
     * 获取风控禁止交易账户分页
     *
     * @param entity 查询分页
     * @return 分页信息
     * @throws Exception 异常信息
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<RiskCloseTradeLoginDto> pageList(@RequestBody @Validated final RiskCloseTradeLoginSearchPageEntity entity) throws Exception {
        // Paging constraints on the search entity are enforced before the service runs the query.
        return riskCloseTradeLoginFeignService.pageList(entity);
    }

    /**
     * 获取风控禁止交易账户单条信息
     *
     * @param entity 查询实体
     * @return 禁止交易单条信息
     * @throws Exception 异常信息
     */
    @PostMapping("/search/single")
    public BaseResultDto<RiskCloseTradeLoginDto> single(@RequestBody @Validated final SingleLongEntity entity) throws Exception {
        // Returns one record, typed as the login DTO, for the validated single long value.
        return riskCloseTradeLoginFeignService.single(entity);
    }

    /**
     * 搜索平台内有效账户
     *
     * @param method 方法
     * @param entity 搜索平台内有效账户
     * @return 返回有效账户列表
     * @throws Exception 抛出异常信息
     */
    @PostMapping("/{method}/login/list")
    public BaseResultDto<List<Long>> searchLoginList(@PathVariable("method") final String method,
                                                     @RequestBody @Validated final RiskCloseTradeSearchLoginByPlatformEntity entity) throws Exception {
        // Any other path segment gets the not_permit error without a service call. For example,
        // /risk/close/trade/login/search/login/list is refused, while /add/login/list proceeds.
        if (!"add".equals(method) && !"update".equals(method)) {
            return BaseResultDto.error("not_permit");
        }
        final CustomLoginSearchLoginByPlatformEntity customLoginSearchLoginByPlatformEntity = new CustomLoginSearchLoginByPlatformEntity();
        // Only properties whose names and types match on both entities are copied. A field that
        // exists on just one side is left at its default in the target.
        BeanUtils.copyProperties(entity, customLoginSearchLoginByPlatformEntity);
        // Returns the login service's result directly, so an empty account list arrives as that
        // service reports it.
        return customLoginFeignService.managerSearchPlatformLoginList(customLoginSearchLoginByPlatformEntity);
    }

}
