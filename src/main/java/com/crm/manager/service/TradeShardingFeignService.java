/*
 * Declares a second OpenFeign client for IB-SERVICE that exposes only the closed-trade history
 * page and export endpoints, under a sharding path.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistoryDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistorySumDto;
import com.crm.rely.backend.core.entity.ib.trade.TradeHistoryListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Requests go to /manage/service/trade/sharding/history and /history/export. These methods take
 * and return the same types as the history pair in TradeFeignService, so one
 * TradeHistoryListEntity can be sent to either client.
 */
@FeignClient(name = "IB-SERVICE",path = "/manage/service/trade/sharding")
public interface TradeShardingFeignService {

    /** 平仓列表 页面 **/
    @PostMapping("/history")
    public BaseReportResultDto<List<TradeHistoryDto>, TradeHistorySumDto> tradeHistory(TradeHistoryListEntity entity) throws Exception;

    /** 平仓列表 导出 **/
    @PostMapping("/history/export")
    public BaseResultDto<List<TradeHistoryDto>> tradeHistoryExport(TradeHistoryListEntity entity) throws Exception;

}
