/*
 * Admin endpoints for deposit-raffle bonus popups, under
 * /web/activity/custom/deposit/raffle/popup. Each handler validates its JSON body with @Validated
 * and passes it unchanged to the injected popup service, returning that service's result directly.
 * The controller holds no state between calls.
 */
package com.crm.manager.controller;

import com.crm.login.rely.backend.controller.BaseLoginController;
import com.crm.manager.service.activity.WebActivityCustomDepositRafflePopupFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.custom.deposit.raffle.popup.WebActivityCustomDepositRafflePopupSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.popup.WebActivityCustomDepositRafflePopupAddEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.popup.WebActivityCustomDepositRafflePopupDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.popup.WebActivityCustomDepositRafflePopupSearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.popup.WebActivityCustomDepositRafflePopupUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 缴费抽奖礼金弹窗（web_activity_custom_deposit_raffle_popup）控制层
 */
@RestController
@RequestMapping("/web/activity/custom/deposit/raffle/popup")
public class WebActivityCustomDepositRafflePopupController extends BaseLoginController {
    /**
     * The single delegate for every endpoint in this controller.
     */
    @Autowired
    private WebActivityCustomDepositRafflePopupFeignService service;

    /**
     * 新增缴费抽奖礼金弹窗
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated WebActivityCustomDepositRafflePopupAddEntity entity) throws Exception {

        // Spring applies the body's validation constraints before this method runs. A body that
        // fails them is rejected without ever reaching the service.
        return service.add(entity);
    }

    /**
     * 删除缴费抽奖礼金弹窗
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated WebActivityCustomDepositRafflePopupDeleteEntity entity) throws Exception {

        return service.delete(entity);
    }

    /**
     * 更新缴费抽奖礼金弹窗
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated WebActivityCustomDepositRafflePopupUpdateEntity entity) throws Exception {
        // Update takes its own entity type, separate from add, so the two can carry different
        // constraints.
        return service.update(entity);
    }

    /**
     * 查询缴费抽奖礼金弹窗列表
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<WebActivityCustomDepositRafflePopupSearchDto> pageSearchList(@RequestBody @Validated WebActivityCustomDepositRafflePopupSearchListEntity entity) throws Exception {

        // Unlike the untyped handlers, this one and single declare their DTO types, so the return
        // type shows the popup search result.
        return service.pageSearchList(entity);
    }

    /**
     * 查询缴费抽奖礼金弹窗详情
     */
    @PostMapping("/search/single")
    public BaseResultDto<WebActivityCustomDepositRafflePopupSearchDto> single(@RequestBody @Validated SingleLongEntity entity) throws Exception {

        // The id arrives inside a SingleLongEntity body rather than as a path variable, matching
        // the other search/single endpoints.
        return service.single(entity);
    }
}
