/*
 * Declares a Spring Cloud OpenFeign client through which callers fetch trade reports from
 * IB-SERVICE over HTTP POST. Most reports come as a pair. A page method returns a
 * BaseReportResultDto holding the rows and a summary type specific to that report. An export
 * method sits at the same path with /export appended and returns a BaseResultDto holding only the
 * rows, with no summary. Callers pick the method for the report they need and pass one filter
 * entity. The interface keeps no state and requires no call order, and every method declares
 * throws Exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeAccountDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeAccountSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeCommissionDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeCommissionSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeDwDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeDwSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHedgingDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistoryDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeHistorySumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePendingDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePendingHistoryDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePendingHistorySumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePendingSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePmDwDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePmDwSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePositionDto;
import com.crm.rely.backend.core.dto.ib.trade.TradePositionSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeProfitRankingDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeProfitRankingSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesCommissionDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesCommissionSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesStockCommissionDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesStockCommissionSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSymbolDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSymbolSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeVolumeDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeVolumeSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeHistoryListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePendingHistoryListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePendingListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePositionListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeProfitRankingEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeSalesStockCommissionEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeSymbolListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "IB-SERVICE",path = "/manage/service/trade")
public interface TradeFeignService {

    /** 平仓列表 页面 **/
    @PostMapping("/history")
    public BaseReportResultDto<List<TradeHistoryDto>, TradeHistorySumDto> tradeHistory(TradeHistoryListEntity entity) throws Exception;
    /** 平仓列表 导出 **/
    @PostMapping("/history/export")
    public BaseResultDto<List<TradeHistoryDto>> tradeHistoryExport(TradeHistoryListEntity entity) throws Exception;

    /** 持仓列表 页面 **/
    @PostMapping("/position")
    public BaseReportResultDto<List<TradePositionDto>, TradePositionSumDto> tradePosition(TradePositionListEntity entity) throws Exception;
    /** 持仓列表 导出 **/
    @PostMapping("/position/export")
    public BaseResultDto<List<TradePositionDto>> tradePositionExport(TradePositionListEntity entity) throws Exception;

    /** 挂单列表 页面 **/
    @PostMapping("/pending")
    public BaseReportResultDto<List<TradePendingDto>, TradePendingSumDto> tradePending(TradePendingListEntity entity) throws Exception;
    /** 挂单列表 导出 **/
    @PostMapping("/pending/export")
    public BaseResultDto<List<TradePendingDto>> tradePendingExport(TradePendingListEntity entity) throws Exception;

    /** 历史挂单列表 页面 **/
    @PostMapping("/pending/history")
    public BaseReportResultDto<List<TradePendingHistoryDto>, TradePendingHistorySumDto> tradePendingHistory(TradePendingHistoryListEntity entity) throws Exception;
    /** 历史挂单列表 导出 **/
    @PostMapping("/pending/history/export")
    public BaseResultDto<List<TradePendingHistoryDto>> tradePendingHistoryExport(TradePendingHistoryListEntity entity) throws Exception;

    /** 品种列表 页面 **/
    @PostMapping("/symbols")
    public BaseReportResultDto<List<TradeSymbolDto>, TradeSymbolSumDto> tradeSymbol(TradeSymbolListEntity entity) throws Exception;
    /** 品种列表 导出 **/
    @PostMapping("/symbols/export")
    public BaseResultDto<List<TradeSymbolDto>> tradeSymbolExport(TradeSymbolListEntity entity) throws Exception;

    /** 代理佣金(按账号) 页面 **/
    @PostMapping("/agent/commission")
    public BaseReportResultDto<List<TradeCommissionDto>,TradeCommissionSumDto> tradeCommission(BaseIbReportListEntity entity) throws Exception;
    /** 代理佣金(按账号) 导出 **/
    @PostMapping("/agent/commission/export")
    public BaseResultDto<List<TradeCommissionDto>> tradeCommissionExport(BaseIbReportListEntity entity) throws Exception;

    /** 交易账户 页面 **/
    @PostMapping("/account")
    public BaseReportResultDto<List<TradeAccountDto>, TradeAccountSumDto> tradeAccount(BaseIbReportListEntity entity) throws Exception;
    /** 交易账户 导出 **/
    @PostMapping("/account/export")
    public BaseResultDto<List<TradeAccountDto>> tradeAccountExport(BaseIbReportListEntity entity) throws Exception;

    /** 出入金 页面 **/
    @PostMapping("/dw")
    public BaseReportResultDto<List<TradeDwDto>, TradeDwSumDto> tradeDw(BaseIbReportListEntity entity) throws Exception;
    /** 出入金 导出 **/
    @PostMapping("/dw/export")
    public BaseResultDto<List<TradeDwDto>> tradeDwExport(BaseIbReportListEntity entity) throws Exception;

    /** 代理佣金(按多单, 空单, 总佣金) 页面 **/
    @PostMapping("/agent/commission/conclude")
    public BaseReportResultDto<List<TradeCommissionDto>,TradeCommissionSumDto> tradeCommissionConclude(BaseIbReportListEntity entity) throws Exception;
    /** 代理佣金(按多单, 空单, 总佣金) 导出 **/
    @PostMapping("/agent/commission/conclude/export")
    public BaseResultDto<List<TradeCommissionDto>> tradeCommissionConcludeExport(BaseIbReportListEntity entity) throws Exception;

    /** 交易量 页面 **/
    @PostMapping("/volume")
    public BaseReportResultDto<List<TradeVolumeDto>, TradeVolumeSumDto> tradeVolume(BaseIbReportListEntity entity) throws Exception;
    /** 交易量 导出 **/
    @PostMapping("/volume/export")
    public BaseResultDto<List<TradeVolumeDto>> tradeVolumeExport(BaseIbReportListEntity entity) throws Exception;

    /** 客户佣金 页面 **/
    @PostMapping("/sales/commission")
    public BaseReportResultDto<List<TradeSalesCommissionDto>, TradeSalesCommissionSumDto> tradeSalesCommission(BaseIbReportListEntity entity) throws Exception;
    /** 客户佣金 导出 **/
    @PostMapping("/sales/commission/export")
    public BaseResultDto<List<TradeSalesCommissionDto>> tradeSalesCommissionExport(BaseIbReportListEntity entity) throws Exception;

    /** 平仓排行 页面 **/
    @PostMapping("/profit/ranking")
    public BaseReportResultDto<List<TradeProfitRankingDto>, TradeProfitRankingSumDto> tradeProfitRanking(TradeProfitRankingEntity entity) throws Exception;
    /** 平仓排行 导出 **/
    @PostMapping("/profit/ranking/export")
    public BaseResultDto<List<TradeProfitRankingDto>> tradeProfitRankingExport(TradeProfitRankingEntity entity) throws Exception;

    /** 库存客户 佣金 页面 **/
    @PostMapping("/sales/stock/commission")
    public BaseReportResultDto<List<TradeSalesStockCommissionDto>,TradeSalesStockCommissionSumDto> tradeSalesStockCommission(TradeSalesStockCommissionEntity entity) throws Exception;
    /** 库存客户 佣金 导出 **/
    @PostMapping("/sales/stock/commission/export")
    public BaseResultDto<List<TradeSalesStockCommissionDto>> tradeSalesStockCommissionExport(TradeSalesStockCommissionEntity entity) throws Exception;

    /** 对冲明细 页面 **/
    @PostMapping("/hedging")
    public BaseReportResultDto<List<TradeHedgingDto>,Object> tradeHedging(@RequestBody BaseIbReportListEntity entity) throws Exception;

    /** 出入金 页面 **/
    @PostMapping("/pm/dw")
    public BaseReportResultDto<List<TradePmDwDto>,TradePmDwSumDto> tradePmDw(@RequestBody BaseIbReportListEntity entity) throws Exception;
    /** 出入金 导出 **/
    @PostMapping("/pm/dw/export")
    public BaseResultDto<List<TradePmDwDto>> tradePmDwExport(@RequestBody BaseIbReportListEntity entity) throws Exception;
}
