/*
 * Fetches dashboard figures from IB-SERVICE. dailyData returns a list of daily rows for a
 * DailyDataEntity, amount returns a single DailyDataDto for the same kind of entity, and account
 * takes no argument and returns an IndexAmountDto.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.daily.DailyDataDto;
import com.crm.rely.backend.core.dto.ib.index.IndexAmountDto;
import com.crm.rely.backend.core.entity.ib.daily.DailyDataEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * With this path prefix, account posts to /manage/service/index/account and sends no argument.
 */
@FeignClient(name = "IB-SERVICE",path = "/manage/service/index")
public interface IndexFeignService {
    /**
     * IB新增和出金报表
     * param dataEntity 参数
     * return IB新增和出金报表
     */
    @PostMapping(value = "/daily/data")
    BaseResultDto<List<DailyDataDto>> dailyData(DailyDataEntity dataEntity) throws Exception;

    /**
     * 账户信息
     * return
     */
    @PostMapping(value = "/account")
    BaseResultDto<IndexAmountDto> account() throws Exception;


    /**
     * 经纪人返佣和出金金额
     * return
     */
    @PostMapping(value = "/amount")
    BaseResultDto<DailyDataDto> amount(DailyDataEntity dataEntity)throws Exception;
}
