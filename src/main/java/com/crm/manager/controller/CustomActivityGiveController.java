/*
 * Exposes four POST endpoints under /custom/activity/give that delete, cancel, list and fetch one
 * give-activity record. Each handler lets Spring bind and validate the JSON body, then passes it
 * unchanged to the injected CustomActivityGiveFeignService. It returns that service's result as
 * the response, so every business rule and error code comes from the service. The controller keeps
 * no state of its own beyond the service reference.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.CustomActivityGiveFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.give.CustomActivityGiveDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.give.CustomActivityGiveDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.give.CustomActivityGiveSearchEntity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/give")
public class CustomActivityGiveController {

    private static final Logger log = Logger.getLogger(CustomActivityGiveController.class);

    /**
     * Field-injected by Spring; all four handlers call through it and add no logic of their own.
     */
    @Autowired
    private CustomActivityGiveFeignService feignService;

    /**
     * 删除
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityGiveDeleteEntity infoEntity) throws Exception {
        // If the body fails validation, Spring rejects the request before this call runs;
        // exceptions thrown by the service propagate out to the framework.
        return feignService.delete(infoEntity);
    }

    /**
     * 取消
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/cancel")
    public BaseResultDto cancelActivity(@RequestBody @Validated SingleLongEntity infoEntity) throws Exception {
        return feignService.cancelActivity(infoEntity);
    }
    /**
     * 查询列表
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityGiveDto> searcherList(@RequestBody @Validated CustomActivityGiveSearchEntity infoEntity) throws Exception {
        return feignService.searcherList(infoEntity);
    }

    /**
     * 查询单条数据
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity infoEntity) throws Exception {
        return feignService.searcherSingle(infoEntity);
    }
}
