/*
 * Serves the /index endpoints and forwards each request to IndexFeignService, returning its result
 * as is. The daily-data and amount endpoints pass their DailyDataEntity body through untouched.
 * The account endpoint takes no body and calls the service with no arguments.
 */
package com.crm.manager.controller;

import com.crm.manager.service.IndexFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.daily.DailyDataDto;
import com.crm.rely.backend.core.dto.ib.index.IndexAmountDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.daily.DailyDataEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/index")
public class IndexController {

    @Autowired
    private IndexFeignService indexFeignService;

    @PostMapping("/daily/data")
    public BaseResultDto<List<DailyDataDto>> dailyData(@RequestBody DailyDataEntity dailyDataEntity, InfoEntity infoEntity) throws Exception{
        return indexFeignService.dailyData(dailyDataEntity);
    }

    @PostMapping("/account")
    public BaseResultDto<IndexAmountDto> account(InfoEntity infoEntity) throws Exception{
        // No request data reaches the service here; the result depends only on what the
        // no-argument account call returns.
        return indexFeignService.account();
    }

    @PostMapping("/amount")
    public BaseResultDto<DailyDataDto> amount(@RequestBody DailyDataEntity dailyDataEntity, InfoEntity infoEntity) throws Exception{
        return indexFeignService.amount(dailyDataEntity);
    }
}
