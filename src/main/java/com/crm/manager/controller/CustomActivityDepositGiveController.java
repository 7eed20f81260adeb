/*
 * Exposes admin endpoints for the deposit bonus activity: delete, manual cancel, list and single
 * fetch. Every handler validates its body and hands it to the Feign service. The handler returns
 * that service's result object unchanged, so codes, messages and paging all come from the remote
 * call.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.CustomActivityDepositGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.deposit.CustomActivityDepositGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.deposit.CustomActivityDepositGiveSearchEntity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 【入金赠金活动】配置控制器
 */
@RestController
@RequestMapping("/custom/activity/deposit/give")
public class CustomActivityDepositGiveController {

    private static final Logger log = Logger.getLogger(CustomActivityDepositGiveController.class);

    @Autowired
    private CustomActivityDepositGiveFeignService feignService;

    //region 删除实体

    /**
     * 删除实体
     *
     * @param entity 删除实体
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityDepositGiveDeleteEntity entity) throws Exception {
        // No local handling: a failure from the remote call surfaces as the service's exception or
        // result.
        return feignService.delete(entity);
    }

    //endregion

    //region 【手动】取消活动

    /**
     * 【手动】取消活动
     *
     * @param entity 取消活动实体
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/cancel")
    public BaseResultDto cancelActivity(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // Cancel takes only an id in SingleLongEntity, the same wrapper the single fetch uses, so
        // the two requests differ only by path.
        return feignService.cancelActivity(entity);
    }
    //endregion

    //region 查询列表

    /**
     * 查询列表
     *
     * @param entity 查询实体
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityDepositGiveDto> searcherList(@RequestBody @Validated CustomActivityDepositGiveSearchEntity entity) throws Exception {
        // The list returns ResultWithPagerDto rather than BaseResultDto, so its response shape
        // differs from the other three endpoints.
        return feignService.searcherList(entity);
    }
    //endregion

    //region 单体查询

    /**
     * 单体查询
     *
     * @param entity 单体查询实体
     * @return 结果
     * @throws Exception 自定义异常
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity entity) throws Exception {
        // The id is validated and forwarded; the service's result is returned as is.
        return feignService.searcherSingle(entity);
    }
    //endregion
}
