/*
 * Serves trade report endpoints under /trade. Each report has a POST query that passes its JSON
 * filter straight to the remote trade client and returns the rows together with a summary object.
 * Most reports also have a GET export that rebuilds the same filter from optional query
 * parameters, parses dates in yyyyMMdd form (defaulting to the current moment), and calls the
 * client's matching export method. Only when the result code is 200 are the rows copied into
 * export DTOs and streamed to the response as a workbook. One account export instead writes the
 * workbook under a configured directory and returns its name, while the swaps pair goes through
 * the local trade service together with the caller's info entity.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.TradeAccountExportDto;
import com.crm.manager.dto.export.TradeCommissionConcludeExportDto;
import com.crm.manager.dto.export.TradeCommissionExportDto;
import com.crm.manager.dto.export.TradeDwExportDto;
import com.crm.manager.dto.export.TradeHistoryExportDto;
import com.crm.manager.dto.export.TradePendingExportDto;
import com.crm.manager.dto.export.TradePendingHistoryExportDto;
import com.crm.manager.dto.export.TradePmDwExportDto;
import com.crm.manager.dto.export.TradePositionExportDto;
import com.crm.manager.dto.export.TradeProfitRankingExportDto;
import com.crm.manager.dto.export.TradeSalesCommissionExportDto;
import com.crm.manager.dto.export.TradeSalesStockCommissionExportDto;
import com.crm.manager.dto.export.TradeSwapsExportDto;
import com.crm.manager.dto.export.TradeSymbolExportDto;
import com.crm.manager.dto.export.TradeVolumeExportDto;
import com.crm.manager.service.TradeFeignService;
import com.crm.manager.service.TradeService;
import com.crm.rely.backend.core.constant.PrefixEnum;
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
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSwapsSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSymbolDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSymbolSumDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeVolumeDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeVolumeSumDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeHistoryListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePendingHistoryListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePendingListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradePositionListEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeProfitRankingEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeSalesStockCommissionEntity;
import com.crm.rely.backend.core.entity.ib.trade.TradeSymbolListEntity;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 交易报表
 */
@RestController
@RequestMapping("/trade")
public class TradeReportController {

    /**
     * Read only by tradeAccountExportFile, which logs the failure message there before rethrowing.
     */
    private final Logger logger = LoggerFactory.getLogger(TradeReportController.class);

    /**
     * Remote client behind every endpoint except the two swaps handlers; most reports use one
     * plain query method and one export method on it.
     */
    @Autowired
    private TradeFeignService tradeFeignService;

    /**
     * Local service used only by the swaps query and the swaps export, which also hand it the
     * caller's InfoEntity, unlike the remote calls.
     */
    @Autowired
    private TradeService tradeService;

    /**
     * Resolved from the web.export-path property. Only tradeAccountExportFile writes into this
     * directory; every other export streams its workbook straight into the HTTP response.
     */
    @Value("${web.export-path}")
    private String exportPath;

    /**
     * 历史单
     */
    @PostMapping("/history")
    public BaseReportResultDto<List<TradeHistoryDto>, TradeHistorySumDto> tradeHistory(@RequestBody TradeHistoryListEntity entity,
                                                                                       InfoEntity infoEntity) throws Exception {
        // The InfoEntity argument is not read. The request body goes to the remote client
        // unchanged, and its report result is returned as is, including any non-200 code it
        // carries.
        return tradeFeignService.tradeHistory(entity);
    }

    /**
     * 历史单导出
     */
    @GetMapping("/history/export")
    public void tradeHistoryExport(@RequestParam(name = "login", required = false) Long login,
                                   @RequestParam(name = "ibNo", required = false) String ibNo,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "platform", required = false) String platform,
                                   @RequestParam(name = "groupType", required = false) Long groupType,
                                   InfoEntity infoEntity,
                                   HttpServletResponse response) throws Exception {
        // A fresh formatter per request, because SimpleDateFormat holds mutable parse state and
        // must not be shared between request threads. The pattern expects eight digits (year,
        // month, day) and yields midnight of that day in the server's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradeHistoryListEntity entity = new TradeHistoryListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // A null start or end date falls back to new Date(), which is the current instant
        // including time of day, not midnight. A non-null value is parsed; an empty string or any
        // text that does not fit the pattern makes parse throw ParseException, which ends the
        // handler before the remote call.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setGroupType(groupType);
        // Export variant of the history query. It receives only the filter fields set above and no
        // paging value, and its rows come back in a plain BaseResultDto without a summary.
        BaseResultDto<List<TradeHistoryDto>> resultDto = tradeFeignService.tradeHistoryExport(entity);
        // Only code 200 leads to a file. For any other code the method returns without touching
        // the response, so the client receives an empty response rather than the remote error.
        if (resultDto.getCode() == 200) {
            List<TradeHistoryExportDto> dtos = Lists.newArrayList();
            // With code 200, getData() is dereferenced directly, so it must be non-null; an empty
            // list still goes on to ExportUtil with zero rows.
            resultDto.getData().forEach(item -> {
                TradeHistoryExportDto dto = new TradeHistoryExportDto();
                // copyProperties pairs readable source properties with writable target properties
                // by name and assignable type. Fields the export DTO lacks are dropped, and fields
                // only it declares keep their defaults.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // The HISTORY prefix identifies the download; genFileName adds a seconds-precision
            // timestamp and the .xlsx extension, and ExportUtil writes the rows of
            // TradeHistoryExportDto into the response.
            ExportUtil.transferToResponse(genFileName("HISTORY"), dtos, TradeHistoryExportDto.class, response);
        }
    }

    /**
     * 持仓单
     */
    @PostMapping("/position")
    public BaseReportResultDto<List<TradePositionDto>, TradePositionSumDto> tradePosition(@RequestBody TradePositionListEntity entity,
                                                                                          InfoEntity infoEntity) throws Exception {
        // Pass-through like the history query, using the position filter type; InfoEntity is again
        // unused.
        return tradeFeignService.tradePosition(entity);
    }

    /**
     * 持仓单导出
     */
    @GetMapping("/position/export")
    public void tradePositionExport(@RequestParam(name = "login", required = false) Long login,
                                    @RequestParam(name = "ibNo", required = false) String ibNo,
                                    @RequestParam(name = "cId", required = false) Long cId,
                                    @RequestParam(name = "startDate", required = false) String startDate,
                                    @RequestParam(name = "endDate", required = false) String endDate,
                                    @RequestParam(name = "platform", required = false) String platform,
                                    @RequestParam(name = "agentId", required = false) Long agentId,
                                    InfoEntity infoEntity,
                                    HttpServletResponse response) throws Exception {
        // Per-request formatter for the same thread-safety reason as in the history export.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradePositionListEntity entity = new TradePositionListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Same date defaults as the history export: null means now, and anything else must match
        // yyyyMMdd or a ParseException ends the call.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // Positions are narrowed by agentId, whereas the history export uses groupType; login,
        // ibNo, cId and platform are forwarded unchanged and may be null.
        entity.setAgentId(agentId);
        // Calls the position export on the remote client with the filter built above; no paging is
        // set.
        BaseResultDto<List<TradePositionDto>> resultDto = tradeFeignService.tradePositionExport(entity);
        // Any code other than 200 leaves the response untouched.
        if (resultDto.getCode() == 200) {
            List<TradePositionExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradePositionExportDto dto = new TradePositionExportDto();
                // A plain property copy by matching name and type; the position export DTO needs
                // no extra field mapping.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a POSITION workbook.
            ExportUtil.transferToResponse(genFileName("POSITION"), dtos, TradePositionExportDto.class, response);
        }
    }

    /**
     * 挂单
     */
    @PostMapping("/pending")
    public BaseReportResultDto<List<TradePendingDto>, TradePendingSumDto> tradePending(@RequestBody TradePendingListEntity entity,
                                                                                      InfoEntity infoEntity) throws Exception {
        // Forwards the pending-order filter unchanged and returns the remote result with its
        // summary.
        return tradeFeignService.tradePending(entity);
    }

    /**
     * 挂单导出
     */
    @GetMapping("/pending/export")
    public void tradePendingExport(@RequestParam(name = "login", required = false) Long login,
                                   @RequestParam(name = "ibNo", required = false) String ibNo,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "platform", required = false) String platform,
                                   @RequestParam(name = "agentId", required = false) Long agentId,
                                   InfoEntity infoEntity,
                                   HttpServletResponse response) throws Exception {
        // Per-request formatter, for the same reason as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradePendingListEntity entity = new TradePendingListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Null dates default to the current instant; present values are parsed as yyyyMMdd.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // Filter fields match the position export: login, ibNo, cId, dates, platform and agentId.
        entity.setAgentId(agentId);
        // Non-200 results produce no file.
        BaseResultDto<List<TradePendingDto>> resultDto = tradeFeignService.tradePendingExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradePendingExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradePendingExportDto dto = new TradePendingExportDto();
                // Only name-matched properties are copied.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a PENDING workbook.
            ExportUtil.transferToResponse(genFileName("PENDING"), dtos, TradePendingExportDto.class, response);
        }
    }

    /**
     * 挂单历史
     */
    @PostMapping("/pending/history")
    public BaseReportResultDto<List<TradePendingHistoryDto>, TradePendingHistorySumDto> tradePendingHistory(@RequestBody TradePendingHistoryListEntity entity,
                                                                                                            InfoEntity infoEntity) throws Exception {
        // Forwards the pending-history filter unchanged; InfoEntity is ignored.
        return tradeFeignService.tradePendingHistory(entity);
    }

    /**
     * 挂单历史导出
     */
    @GetMapping("/pending/history/export")
    public void tradePendingHistoryExport(@RequestParam(name = "login", required = false) Long login,
                                          @RequestParam(name = "ibNo", required = false) String ibNo,
                                          @RequestParam(name = "cId", required = false) Long cId,
                                          @RequestParam(name = "startDate", required = false) String startDate,
                                          @RequestParam(name = "endDate", required = false) String endDate,
                                          @RequestParam(name = "platform", required = false) String platform,
                                          @RequestParam(name = "agentId", required = false) Long agentId,
                                          InfoEntity infoEntity,
                                          HttpServletResponse response) throws Exception {
        // Per-request formatter, as in the other exports.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradePendingHistoryListEntity entity = new TradePendingHistoryListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Same date handling: null becomes now, and other text must be eight digits of year, month
        // and day.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // Uses the same filter fields as the pending export, but on the pending-history entity
        // type.
        entity.setAgentId(agentId);
        // Remote pending-history export; its rows arrive without a summary object.
        BaseResultDto<List<TradePendingHistoryDto>> resultDto = tradeFeignService.tradePendingHistoryExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradePendingHistoryExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradePendingHistoryExportDto dto = new TradePendingHistoryExportDto();
                // Property copy by name; no ids are remapped for this report.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a PENDING_HISTORY workbook.
            ExportUtil.transferToResponse(genFileName("PENDING_HISTORY"), dtos, TradePendingHistoryExportDto.class, response);
        }
    }

    /**
     * 品种
     */
    @PostMapping("/symbols")
    public BaseReportResultDto<List<TradeSymbolDto>, TradeSymbolSumDto> tradeSymbol(@RequestBody TradeSymbolListEntity entity,
                                                                                    InfoEntity infoEntity) throws Exception {
        // Forwards the symbol filter unchanged and returns rows plus the symbol summary.
        return tradeFeignService.tradeSymbol(entity);
    }

    /**
     * 品种导出
     */
    @GetMapping("/symbols/export")
    public void tradeSymbolExport(@RequestParam(name = "login", required = false) Long login,
                                  @RequestParam(name = "ibNo", required = false) String ibNo,
                                  @RequestParam(name = "cId", required = false) Long cId,
                                  @RequestParam(name = "startDate", required = false) String startDate,
                                  @RequestParam(name = "endDate", required = false) String endDate,
                                  @RequestParam(name = "platform", required = false) String platform,
                                  @RequestParam(name = "agentId", required = false) Long agentId,
                                  InfoEntity infoEntity,
                                  HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradeSymbolListEntity entity = new TradeSymbolListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Null dates default to the current instant.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // Remote symbol export using the agentId-based filter built above.
        BaseResultDto<List<TradeSymbolDto>> resultDto = tradeFeignService.tradeSymbolExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeSymbolExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeSymbolExportDto dto = new TradeSymbolExportDto();
                // Property copy by name only.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a SYMBOLS workbook.
            ExportUtil.transferToResponse(genFileName("SYMBOLS"), dtos, TradeSymbolExportDto.class, response);
        }
    }

    /**
     * 代理层佣金
     */
    @PostMapping("/agent/commission")
    public BaseReportResultDto<List<TradeCommissionDto>, TradeCommissionSumDto> tradeCommission(@RequestBody BaseIbReportListEntity entity,
                                                                                                InfoEntity infoEntity) throws Exception {
        // This query takes the generic BaseIbReportListEntity rather than a report-specific filter
        // type. The same type serves the account, deposit/withdrawal, volume, sales, hedging and
        // swaps queries too.
        return tradeFeignService.tradeCommission(entity);
    }

    /**
     * 代理层佣金导出
     */
    @GetMapping("/agent/commission/export")
    public void tradeCommissionExport(@RequestParam(name = "login", required = false) Long login,
                                      @RequestParam(name = "ibNo", required = false) String ibNo,
                                      @RequestParam(name = "cId", required = false) Long cId,
                                      @RequestParam(name = "startDate", required = false) String startDate,
                                      @RequestParam(name = "endDate", required = false) String endDate,
                                      @RequestParam(name = "platform", required = false) String platform,
                                      @RequestParam(name = "agentId", required = false) Long agentId,
                                      InfoEntity infoEntity,
                                      HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Same null-to-now date rule as the other exports.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // Remote agent-commission export; any non-200 code ends the handler with nothing written.
        BaseResultDto<List<TradeCommissionDto>> resultDto = tradeFeignService.tradeCommissionExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeCommissionExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeCommissionExportDto dto = new TradeCommissionExportDto();
                BeanUtils.copyProperties(item, dto);
                // copyProperties pairs properties by their bean names. getCId describes a property
                // named CId, while setCID describes CID, so without this explicit line the
                // customer id column would stay empty.
                dto.setCID(item.getCId());
                // Same naming mismatch for the parent IB number: the source property is PIbNo and
                // the target is PIBNO, so this value is also set by hand after the bulk copy.
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // Streams the rows as an AGENT_COMMISSION workbook.
            ExportUtil.transferToResponse(genFileName("AGENT_COMMISSION"), dtos, TradeCommissionExportDto.class, response);
        }
    }

    /**
     * 账户报表
     */
    @PostMapping("/account")
    public BaseReportResultDto<List<TradeAccountDto>, TradeAccountSumDto> tradeAccount(@RequestBody BaseIbReportListEntity entity,
                                                                                       InfoEntity infoEntity) throws Exception {
        // Forwards the generic filter unchanged and returns account rows with their summary.
        return tradeFeignService.tradeAccount(entity);
    }

    /**
     * 账户报表导出
     */
    @GetMapping("/account/export")
    public void tradeAccountExport(@RequestParam(name = "login", required = false) Long login,
                                   @RequestParam(name = "ibNo", required = false) String ibNo,
                                   @RequestParam(name = "cId", required = false) Long cId,
                                   @RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   @RequestParam(name = "platform", required = false) String platform,
                                   @RequestParam(name = "agentId", required = false) Long agentId,
                                   HttpServletResponse response) throws Exception {
        // Unlike the other exports, this handler takes no InfoEntity; the filter comes only from
        // the query parameters.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Null dates default to the current instant; other values are parsed as yyyyMMdd.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // The same remote account export is also used by tradeAccountExportFile below.
        BaseResultDto<List<TradeAccountDto>> resultDto = tradeFeignService.tradeAccountExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeAccountExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeAccountExportDto dto = new TradeAccountExportDto();
                BeanUtils.copyProperties(item, dto);
                // CID is set by hand because the bean names CId and CID do not match during the
                // bulk copy.
                dto.setCID(item.getCId());
                dtos.add(dto);
            });
            // Streams the rows as an ACCOUNT workbook.
            ExportUtil.transferToResponse(genFileName("ACCOUNT"), dtos, TradeAccountExportDto.class, response);
        }
    }

    /**
     * 账户报表导出到文件，返回文件名
     */
    @PostMapping("/account/export/file")
    public BaseResultDto<String> tradeAccountExportFile(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // Clears the page field on the incoming entity before the export call, so any paging value
        // sent in the body is not forwarded. All other filter fields, including dates, are passed
        // through unchanged, with no defaults applied.
        entity.setPage(null);
        // Same remote call as the GET account export, so both paths produce identical rows for an
        // identical filter.
        BaseResultDto<List<TradeAccountDto>> resultDto = tradeFeignService.tradeAccountExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeAccountExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeAccountExportDto dto = new TradeAccountExportDto();
                BeanUtils.copyProperties(item, dto);
                // CID is copied by hand for the same bean-name mismatch as in the streamed account
                // export.
                dto.setCID(item.getCId());
                dtos.add(dto);
            });
            try {
                // The name is generated once and used both for the file on disk and for the
                // returned value, so the two always match.
                String fileName = genFileName("ACCOUNT");
                // Writes the workbook into exportPath under the generated name. Only the bare
                // name, not the directory, goes back to the caller.
                ExportUtil.transferToFile(exportPath, fileName, dtos, TradeAccountExportDto.class);
                return BaseResultDto.success(fileName);
            } catch (Exception e) {
                // Logs only the exception message, without the stack trace, then rethrows the same
                // exception so it still propagates out of the handler.
                logger.error(e.getMessage());
                throw e;
            }
        }
        // Reached when the remote code is not 200. A success result is still returned, but without
        // a file name, and nothing is written to disk, so callers must look at the data as well as
        // the code.
        return BaseResultDto.success();
    }

    /**
     * 出入金
     */
    @PostMapping("/dw")
    public BaseReportResultDto<List<TradeDwDto>, TradeDwSumDto> tradeDw(@RequestBody BaseIbReportListEntity entity,
                                                                        InfoEntity infoEntity) throws Exception {
        // Forwards the generic filter unchanged and returns deposit/withdrawal rows with their
        // summary.
        return tradeFeignService.tradeDw(entity);
    }

    /**
     * 出入金导出
     */
    @GetMapping("/dw/export")
    public void tradeDwExport(@RequestParam(name = "login", required = false) Long login,
                              @RequestParam(name = "ibNo", required = false) String ibNo,
                              @RequestParam(name = "cId", required = false) Long cId,
                              @RequestParam(name = "startDate", required = false) String startDate,
                              @RequestParam(name = "endDate", required = false) String endDate,
                              @RequestParam(name = "platform", required = false) String platform,
                              @RequestParam(name = "groupType", required = false) Long groupType,
                              @RequestParam(name = "agentId", required = false) Long agentId,
                              @RequestParam(name = "dwType", required = false) Integer dwType,
                              InfoEntity infoEntity,
                              HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Null dates default to the current instant; present values must match yyyyMMdd.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // This export forwards both groupType and agentId, unlike most of the others, which send
        // only one of them.
        entity.setGroupType(groupType);
        entity.setAgentId(agentId);
        // An absent dwType is sent as 1; any other value, including 0 or a negative number, is
        // forwarded as is.
        entity.setDwType((dwType == null) ? 1 : dwType);
        // isFinance is set to 1 only when the caller's prefix equals PREFIX_FINANCE; otherwise the
        // entity keeps its default. infoEntity must be non-null, since getPrefix is called on it
        // unconditionally.
        if (PrefixEnum.PREFIX_FINANCE.equals(infoEntity.getPrefix())) {
            entity.setIsFinance(1);
        }
        // Remote deposit/withdrawal export with the flags set above.
        BaseResultDto<List<TradeDwDto>> resultDto = tradeFeignService.tradeDwExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeDwExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeDwExportDto dto = new TradeDwExportDto();
                BeanUtils.copyProperties(item, dto);
                // CID is set by hand because the bulk copy cannot pair the CId getter with the CID
                // setter.
                dto.setCID(item.getCId());
                dtos.add(dto);
            });
            // Streams the rows as a DEPOSIT_WITHDRAWAL workbook.
            ExportUtil.transferToResponse(genFileName("DEPOSIT_WITHDRAWAL"), dtos, TradeDwExportDto.class, response);
        }
    }

    /**
     * 代理层佣金汇总
     */
    @PostMapping("/agent/commission/conclude")
    public BaseReportResultDto<List<TradeCommissionDto>, TradeCommissionSumDto> tradeCommissionConclude(@RequestBody BaseIbReportListEntity entity,
                                                                                                        InfoEntity infoEntity) throws Exception {
        // Summary query over the same row and summary types as the detail commission query, but
        // through a separate remote method.
        return tradeFeignService.tradeCommissionConclude(entity);
    }

    /**
     * 代理层佣金汇总导出
     */
    @GetMapping("/agent/commission/conclude/export")
    public void tradeCommissionConcludeExport(@RequestParam(name = "login", required = false) Long login,
                                              @RequestParam(name = "ibNo", required = false) String ibNo,
                                              @RequestParam(name = "cId", required = false) Long cId,
                                              @RequestParam(name = "startDate", required = false) String startDate,
                                              @RequestParam(name = "endDate", required = false) String endDate,
                                              @RequestParam(name = "platform", required = false) String platform,
                                              @RequestParam(name = "agentId", required = false) Long agentId,
                                              InfoEntity infoEntity,
                                              HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Same null-to-now date defaults.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // Remote conclude export; its rows share the TradeCommissionDto type with the detail
        // export.
        BaseResultDto<List<TradeCommissionDto>> resultDto = tradeFeignService.tradeCommissionConcludeExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeCommissionConcludeExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                // The target is the conclude-specific export DTO, so its columns can differ from
                // the detail commission workbook even though the source rows share one type.
                TradeCommissionConcludeExportDto dto = new TradeCommissionConcludeExportDto();
                BeanUtils.copyProperties(item, dto);
                // Both id fields are mapped by hand, for the same CId/CID and PIbNo/PIBNO naming
                // mismatch as in the detail export.
                dto.setCID(item.getCId());
                dto.setPIBNO(item.getPIbNo());
                dtos.add(dto);
            });
            // Streams the rows as an AGENT_COMMISSION_CONCLUDE workbook.
            ExportUtil.transferToResponse(genFileName("AGENT_COMMISSION_CONCLUDE"), dtos, TradeCommissionConcludeExportDto.class, response);
        }
    }

    /**
     * 交易量返佣明细
     */
    @PostMapping("/volume")
    public BaseReportResultDto<List<TradeVolumeDto>, TradeVolumeSumDto> tradeVolume(@RequestBody BaseIbReportListEntity entity,
                                                                                    InfoEntity infoEntity) throws Exception {
        // Forwards the generic filter unchanged and returns volume rebate rows with their summary.
        return tradeFeignService.tradeVolume(entity);
    }

    /**
     * 交易量返佣明细导出，无数据时不输出文件
     */
    @GetMapping("/volume/export")
    public void tradeVolumeExport(@RequestParam(name = "login", required = false) Long login,
                                  @RequestParam(name = "ibNo", required = false) String ibNo,
                                  @RequestParam(name = "cId", required = false) Long cId,
                                  @RequestParam(name = "startDate", required = false) String startDate,
                                  @RequestParam(name = "endDate", required = false) String endDate,
                                  @RequestParam(name = "platform", required = false) String platform,
                                  @RequestParam(name = "agentId", required = false) Long agentId,
                                  InfoEntity infoEntity,
                                  HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        // Null dates default to the current instant.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // Remote volume export, filtered by agentId among the other fields.
        BaseResultDto<List<TradeVolumeDto>> resultDto = tradeFeignService.tradeVolumeExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeVolumeExportDto> dtos = Lists.newArrayList();
            // The only export that checks for a null or empty list: in either case no workbook is
            // written, so a 200 result with no rows leaves the response empty. Unlike the other
            // exports, a null list here does not throw.
            if (!CollectionUtils.isEmpty(resultDto.getData())) {
                resultDto.getData().forEach(item -> {
                    TradeVolumeExportDto dto = new TradeVolumeExportDto();
                    BeanUtils.copyProperties(item, dto);
                    // CID is mapped by hand because the bean names do not match.
                    dto.setCID(item.getCId());
                    dtos.add(dto);
                });
                // Streams the rows as a VOLUME_COMMISSION workbook, reached only when at least one
                // row exists.
                ExportUtil.transferToResponse(genFileName("VOLUME_COMMISSION"), dtos, TradeVolumeExportDto.class, response);
            }
        }
    }

    /**
     * 业务员层佣金
     */
    @PostMapping("/sales/commission")
    public BaseReportResultDto<List<TradeSalesCommissionDto>, TradeSalesCommissionSumDto> tradeSalesCommission(@RequestBody BaseIbReportListEntity entity,
                                                                                                               InfoEntity infoEntity) throws Exception {
        // Forwards the generic filter unchanged and returns sales commission rows with their
        // summary.
        return tradeFeignService.tradeSalesCommission(entity);
    }

    /**
     * 业务员层佣金导出
     */
    @GetMapping("/sales/commission/export")
    public void tradeSalesCommissionExport(@RequestParam(name = "login", required = false) Long login,
                                           @RequestParam(name = "salesNo", required = false) String salesNo,
                                           @RequestParam(name = "salesId", required = false) Long salesId,
                                           @RequestParam(name = "startDate", required = false) String startDate,
                                           @RequestParam(name = "endDate", required = false) String endDate,
                                           @RequestParam(name = "platform", required = false) String platform,
                                           @RequestParam(name = "customType", required = false) Integer customType,
                                           InfoEntity infoEntity,
                                           HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        // The sales export filters by salesNo, salesId and customType instead of ibNo, cId and
        // agentId, so those IB fields stay unset on the entity.
        entity.setSalesNo(salesNo);
        entity.setSalesId(salesId);
        entity.setCustomType(customType);
        // Null dates default to the current instant.
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // Remote sales commission export; non-200 codes produce no file.
        BaseResultDto<List<TradeSalesCommissionDto>> resultDto = tradeFeignService.tradeSalesCommissionExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeSalesCommissionExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeSalesCommissionExportDto dto = new TradeSalesCommissionExportDto();
                // Only the bulk copy is used; no id field is remapped for this report.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a SALES_COMMISSION workbook.
            ExportUtil.transferToResponse(genFileName("SALES_COMMISSION"), dtos, TradeSalesCommissionExportDto.class, response);
        }
    }

    /**
     * 盈利排行
     */
    @PostMapping("/profit/ranking")
    public BaseReportResultDto<List<TradeProfitRankingDto>, TradeProfitRankingSumDto> tradeProfitRanking(@RequestBody TradeProfitRankingEntity entity,
                                                                                                         InfoEntity infoEntity) throws Exception {
        // Forwards the ranking filter unchanged; InfoEntity is ignored.
        return tradeFeignService.tradeProfitRanking(entity);
    }

    /**
     * 盈利排行导出
     */
    @GetMapping("/profit/ranking/export")
    public void tradeProfitRankingExport(@RequestParam(name = "login", required = false) Long login,
                                         @RequestParam(name = "ibNo", required = false) String ibNo,
                                         @RequestParam(name = "cId", required = false) Long cId,
                                         @RequestParam(name = "startDate", required = false) String startDate,
                                         @RequestParam(name = "endDate", required = false) String endDate,
                                         @RequestParam(name = "platform", required = false) String platform,
                                         @RequestParam(name = "rankingType", required = false) Integer rankingType,
                                         @RequestParam(name = "groupType", required = false) Long groupType,
                                         InfoEntity infoEntity,
                                         HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradeProfitRankingEntity entity = new TradeProfitRankingEntity();
        entity.setLogin(login);
        entity.setIbNo(ibNo);
        entity.setCId(cId);
        entity.setStartDate((startDate == null) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate((endDate == null) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // rankingType and groupType are forwarded as given and may be null; no default is applied
        // to either.
        entity.setRankingType(rankingType);
        entity.setGroupType(groupType);
        // Remote profit-ranking export with the filter above.
        BaseResultDto<List<TradeProfitRankingDto>> resultDto = tradeFeignService.tradeProfitRankingExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeProfitRankingExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeProfitRankingExportDto dto = new TradeProfitRankingExportDto();
                BeanUtils.copyProperties(item, dto);
                // CID is mapped by hand after the bulk copy because of the bean-name mismatch.
                dto.setCID(item.getCId());
                dtos.add(dto);
            });
            // Streams the rows as a RANKING workbook.
            ExportUtil.transferToResponse(genFileName("RANKING"), dtos, TradeProfitRankingExportDto.class, response);
        }
    }

    /**
     * 业务员现货佣金
     */
    @PostMapping("/sales/stock/commission")
    public BaseReportResultDto<List<TradeSalesStockCommissionDto>, TradeSalesStockCommissionSumDto> tradeStockCommission(@RequestBody TradeSalesStockCommissionEntity entity,
                                                                                                                        InfoEntity infoEntity) throws Exception {
        // Forwards the stock commission filter, of its own entity type, to the remote client
        // unchanged.
        return tradeFeignService.tradeSalesStockCommission(entity);
    }

    /**
     * 业务员现货佣金导出
     */
    @GetMapping("/sales/stock/commission/export")
    public void tradeSalesStockCommissionExport(@RequestParam(name = "login", required = false) Long login,
                                                @RequestParam(name = "salesNo", required = false) String salesNo,
                                                @RequestParam(name = "symbolType", required = false) Integer symbolType,
                                                @RequestParam(name = "startDate", required = false) String startDate,
                                                @RequestParam(name = "endDate", required = false) String endDate,
                                                @RequestParam(name = "platform", required = false) String platform,
                                                @RequestParam(name = "rate", required = false) Float rate,
                                                InfoEntity infoEntity,
                                                HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        TradeSalesStockCommissionEntity entity = new TradeSalesStockCommissionEntity();
        entity.setLogin(login);
        entity.setSalesNo(salesNo);
        entity.setSymbolType(symbolType);
        // Here StringUtils.isEmpty decides the default, so both null and an empty string fall back
        // to the current instant instead of reaching parse.
        entity.setStartDate(StringUtils.isEmpty(startDate) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(StringUtils.isEmpty(endDate) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        // rate is a nullable Float forwarded unchanged, alongside symbolType and salesNo.
        entity.setRate(rate);
        // Remote stock commission export; non-200 codes end the handler without output.
        BaseResultDto<List<TradeSalesStockCommissionDto>> resultDto = tradeFeignService.tradeSalesStockCommissionExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradeSalesStockCommissionExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeSalesStockCommissionExportDto dto = new TradeSalesStockCommissionExportDto();
                // Bulk copy only; the export DTO needs no hand-mapped id.
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Streams the rows as a SALES_STOCK_COMMISSION workbook.
            ExportUtil.transferToResponse(genFileName("SALES_STOCK_COMMISSION"), dtos, TradeSalesStockCommissionExportDto.class, response);
        }
    }

    /**
     * 对冲统计
     */
    @PostMapping("/hedging")
    public BaseReportResultDto<List<TradeHedgingDto>, Object> tradeHedging(@RequestBody BaseIbReportListEntity entity,
                                                                           InfoEntity infoEntity) throws Exception {
        // Hedging has a query but no export handler in this controller; its summary slot is typed
        // Object.
        return tradeFeignService.tradeHedging(entity);
    }

    /**
     * 资金账户出入金
     */
    @PostMapping("/pm/dw")
    public BaseReportResultDto<List<TradePmDwDto>, TradePmDwSumDto> tradePmDw(@RequestBody BaseIbReportListEntity entity,
                                                                              InfoEntity infoEntity) throws Exception {
        // Forwards the generic filter unchanged and returns fund-account deposit/withdrawal rows
        // with their summary.
        return tradeFeignService.tradePmDw(entity);
    }

    /**
     * 资金账户出入金导出
     */
    @GetMapping("/pm/dw/export")
    public void tradePmDwExport(@RequestParam(name = "login", required = false) Long login,
                                @RequestParam(name = "pmLogin", required = false) Long pmLogin,
                                @RequestParam(name = "startDate", required = false) String startDate,
                                @RequestParam(name = "endDate", required = false) String endDate,
                                @RequestParam(name = "platform", required = false) String platform,
                                @RequestParam(name = "cId", required = false) Long cId,
                                @RequestParam(name = "agentId", required = false) Long agentId,
                                InfoEntity infoEntity,
                                HttpServletResponse response) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setLogin(login);
        // Null or empty date strings both default to the current instant.
        entity.setStartDate(StringUtils.isEmpty(startDate) ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(StringUtils.isEmpty(endDate) ? new Date() : simpleDateFormat.parse(endDate));
        entity.setPlatform(platform);
        entity.setAgentId(agentId);
        // Adds pmLogin and cId to the filter; ibNo and groupType are not set for this report.
        entity.setPmLogin(pmLogin);
        entity.setCId(cId);
        // Remote fund-account export; non-200 codes write nothing.
        BaseResultDto<List<TradePmDwDto>> resultDto = tradeFeignService.tradePmDwExport(entity);
        if (resultDto.getCode() == 200) {
            List<TradePmDwExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradePmDwExportDto dto = new TradePmDwExportDto();
                BeanUtils.copyProperties(item, dto);
                // CID is mapped by hand, as in the other exports whose DTO uses that name.
                dto.setCID(item.getCId());
                dtos.add(dto);
            });
            // Streams the rows as a PM_DW_REPORT workbook.
            ExportUtil.transferToResponse(genFileName("PM_DW_REPORT"), dtos, TradePmDwExportDto.class, response);
        }
    }

    /**
     * 隔夜报表
     */
    @PostMapping("/swaps")
    public BaseReportResultDto<List<TradeSwapsDto>, TradeSwapsSumDto> tradeSwaps(@RequestBody BaseIbReportListEntity ibReportListEntity,
                                                                                 InfoEntity infoEntity) throws Exception {
        // Mutates the incoming entity before the service call. A missing end date is replaced by
        // DateUtil.getMonthEnd called with that null value; a given end date is replaced by
        // DateUtil.addDate of itself.
        if (ibReportListEntity.getEndDate() == null) {
            ibReportListEntity.setEndDate(DateUtil.getMonthEnd(ibReportListEntity.getEndDate()));
        }else {
            ibReportListEntity.setEndDate(DateUtil.addDate(ibReportListEntity.getEndDate()));
        }

        // Unlike the other queries, this goes to the local tradeService, which also receives the
        // caller's InfoEntity.
        return tradeService.tradeSwaps(ibReportListEntity, infoEntity);
    }


    /**
     * 隔夜报表导出
     */
    @GetMapping("/swaps/export")
    public void tradeSwapsExport(@RequestParam(name = "startDate", required = false) String startDate,
                                 @RequestParam(name = "endDate", required = false) String endDate,
                                 @RequestParam(name = "platform", required = false) String platform,
                                 @RequestParam(name = "ticket", required = false) Long ticket,
                                 InfoEntity infoEntity,
                                 HttpServletResponse httpServletResponse) throws Exception {
        // Per-request formatter, as above.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity ibReportListEntity = new BaseIbReportListEntity();
        // Null or empty strings fall back to the current instant; other values are parsed as
        // yyyyMMdd.
        ibReportListEntity.setStartDate((StringUtils.isEmpty(startDate)) ? new Date() : simpleDateFormat.parse(startDate));
        ibReportListEntity.setEndDate((StringUtils.isEmpty(endDate)) ? new Date() : simpleDateFormat.parse(endDate));
        // ticket is forwarded as given; login, ibNo and the other IB fields are not set for this
        // export.
        ibReportListEntity.setTicket(ticket);
        // An empty platform becomes null; any other value is upper-cased before it reaches the
        // service, so "mt5" is sent as "MT5".
        ibReportListEntity.setPlatform((StringUtils.isEmpty(platform)) ? null : platform.toUpperCase());

        // Applies the same end-date adjustment as the swaps query, after the defaults above have
        // been filled in.
        if (ibReportListEntity.getEndDate() == null) {
            ibReportListEntity.setEndDate(DateUtil.getMonthEnd(ibReportListEntity.getEndDate()));
        }else {
            ibReportListEntity.setEndDate(DateUtil.addDate(ibReportListEntity.getEndDate()));
        }


        // The service returns rows already in TradeSwapsExportDto form, so there is no copy loop
        // and no result-code check here.
        List<TradeSwapsExportDto> exportDtoList = tradeService.tradeSwapsExport(ibReportListEntity, infoEntity);
        // The list goes to ExportUtil whatever its size, under the TRADE_SWAPS_REPORT prefix.
        ExportUtil.transferToResponse(genFileName("TRADE_SWAPS_REPORT"), exportDtoList, TradeSwapsExportDto.class, httpServletResponse);
    }

    /**
     * 生成导出文件名：前缀_时间戳.xlsx
     */
    private String genFileName(String fileNamePrefix) {
        // Builds the name as prefix, underscore, timestamp and the .xlsx extension. For example,
        // ACCOUNT yields ACCOUNT_ followed by fourteen digits and .xlsx.
        StringBuffer stringBuffer = new StringBuffer();
        // A new formatter per call for the same thread-safety reason as in the handlers. The
        // fourteen digits are year, month, day, hour, minute and second, so names from the same
        // prefix differ only when generated in different seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        stringBuffer.append(fileNamePrefix);
        stringBuffer.append("_");
        // Formats the current instant in the server's default time zone.
        stringBuffer.append(sdf.format(new Date()));
        stringBuffer.append(".xlsx");
        String fileName = stringBuffer.toString();
        return fileName;
    }

}
