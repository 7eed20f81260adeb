package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardStatisticsDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SelesRewardStatisticsEntity;

import java.util.List;

/**
 * 销售的奖励
 */
public interface SelesRewardService {

    /**
     * 销售奖励统计
     * @param pojo  请求销售的信息
     * @throws Exception
     */
    ResultWithPagerDto<SalesRewardStatisticsDto> salesRewardStatistics(SelesRewardStatisticsEntity pojo, InfoEntity info) throws Exception;

    /**
     * 定时计算销售的奖励
     */
    void salesRewardTask() throws Exception;

    /**
     * 定时统计销售奖励
     */
    void salesRewardStatisticsTask() throws Exception;
}
