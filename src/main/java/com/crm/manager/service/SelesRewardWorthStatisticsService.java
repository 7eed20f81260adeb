package com.crm.manager.service;

import com.crm.manager.dto.export.TradeSalesRewardExportDto;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesRewardDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesRewardSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;

import java.util.List;

/**
 * @className：SelesRewardWorthStatisticsService
 * @description 销售奖励统计Service
 */
public interface SelesRewardWorthStatisticsService {

    /**
     * 查销售出入金统计
     * @throws Exception 异常
     */
    void salesDepositStatisticsTask() throws Exception;

    /**
     * 交易口奖励历史列表
     *
     * @param listEntity 交易口奖励历史查询Entity
     * @param infoEntity 操作人信息Entity
     * @return BaseReportResultDto 响应结果信息（含交易列表数据Dto）
     * @throws Exception 异常
     */
    BaseReportResultDto<List<TradeSalesRewardDto>, TradeSalesRewardSumDto> tradeSalesReward(BaseIbReportListEntity listEntity,
                                                                                            InfoEntity infoEntity) throws Exception;

    /**
     * 交易口奖励历史导出
     *
     * @param listEntity 交易口奖励历史查询Entity
     * @param infoEntity 操作人信息Entity
     * @return List 导出数据Dto
     * @throws Exception 异常
     */
    List<TradeSalesRewardExportDto> tradeSalesRewardExport(BaseIbReportListEntity listEntity, InfoEntity infoEntity) throws Exception;


}
