package com.crm.manager.service.ib;

import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityDepositGiveDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityDepositGiveSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityDollarDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityDollarSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityGiveDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityGiveSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityMonthlyDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivityMonthlySumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivitySumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivitySurplusDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeActivitySurplusSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Every report here comes as a pair on IB-SERVICE. The base path returns rows plus a sum DTO in
 * BaseReportResultDto, and the path with /export returns only the row list in BaseResultDto, with
 * no sums. The pairs are apply, surplus, monthly, dollar, give and deposit/give. All of them take
 * BaseIbReportListEntity, which is sent unannotated, so Feign posts it as the request body. Adding
 * a report means adding both paths, keeping the row DTO the same across the pair so that list and
 * export columns match. Only the paged call gets a sum DTO type. The DTO pairs follow one naming
 * rule: TradeActivityXDto for rows and TradeActivityXSumDto for totals, with X as Surplus,
 * Monthly, Dollar, Give or DepositGive. Apply is the exception and uses TradeActivityDto and
 * TradeActivitySumDto. Every method declares Exception, so callers must handle or rethrow failures
 * from the remote call.
 */
@FeignClient(name = "IB-SERVICE", path = "/manage/service/trade/activity")
public interface TradeActivityFeignService {

    /**
     * 交易员活动申请单
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/apply")
    BaseReportResultDto<List<TradeActivityDto>, TradeActivitySumDto> tradeActivityApply(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动申请单导出
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/apply/export")
    BaseResultDto<List<TradeActivityDto>> tradeActivityApplyExport(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动剩余金额
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/surplus")
    BaseReportResultDto<List<TradeActivitySurplusDto>, TradeActivitySurplusSumDto> tradeActivitySurplus(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动剩余金额导出
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/surplus/export")
    BaseResultDto<List<TradeActivitySurplusDto>> tradeActivitySurplusExport(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动月入金报表
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/monthly")
    BaseReportResultDto<List<TradeActivityMonthlyDto>, TradeActivityMonthlySumDto> tradeActivityMonthly(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动月入金报表导出
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/monthly/export")
    BaseResultDto<List<TradeActivityMonthlyDto>> tradeActivityMonthlyExport(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动配资报表
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/dollar")
    BaseReportResultDto<List<TradeActivityDollarDto>, TradeActivityDollarSumDto> tradeActivityDollar(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动配资报表导出
     *
     * @param searchEntity search
     * @return list dto
     * @throws Exception ex
     */
    @PostMapping("/dollar/export")
    BaseResultDto<List<TradeActivityDollarDto>> tradeActivityDollarExport(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动配赠报表
     *
     * @param searchEntity search
     * @return BaseReportResultDto<List<TradeActivityGiveDto>, TradeActivityGiveSumDto>
     * @throws Exception ex
     */
    @PostMapping("/give")
    BaseReportResultDto<List<TradeActivityGiveDto>, TradeActivityGiveSumDto> tradeActivityGive(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员活动配赠报表导出
     *
     * @param searchEntity search
     * @return BaseResultDto<List<TradeActivityGiveDto>>
     * @throws Exception ex
     */
    @PostMapping("/give/export")
    BaseResultDto<List<TradeActivityGiveDto>> tradeActivityGiveExport(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员入金配赠报表
     *
     * @param searchEntity searchEntity
     * @return BaseReportResultDto<List<TradeActivityDepositGiveDto>, TradeActivityDepositGiveSumDto>
     * @throws Exception ex
     */
    @PostMapping("/deposit/give")
    BaseReportResultDto<List<TradeActivityDepositGiveDto>, TradeActivityDepositGiveSumDto> tradeActivityDepositGive(BaseIbReportListEntity searchEntity) throws Exception;

    /**
     * 交易员入金配赠报表导出
     *
     * @param searchEntity searchEntity
     * @return BaseResultDto<List<TradeActivityDepositGiveDto>>
     * @throws Exception ex
     */
    @PostMapping("/deposit/give/export")
    BaseResultDto<List<TradeActivityDepositGiveDto>> tradeActivityDepositGiveExport(BaseIbReportListEntity searchEntity) throws Exception;
}
