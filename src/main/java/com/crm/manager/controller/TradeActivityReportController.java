/*
 * Serves trade activity reports in six variants: apply, surplus, monthly, dollar, give and deposit
 * give. Each variant has a POST that returns rows plus a summary and a GET that streams rows as a
 * spreadsheet download. Every endpoint derives the ym field of a BaseIbReportListEntity from its
 * start date, or from the current time when there is none, and then calls the matching method on
 * the injected trade service. The GET handlers build that entity from optional query parameters,
 * copy each returned row into an export DTO by property name, and pass the list to ExportUtil
 * under a timestamped .xlsx name from genFileName. Only a result code equal to HTTP 200 leads to
 * an export.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.TradeActivityDepositGiveExportDto;
import com.crm.manager.dto.export.TradeActivityDollarExportDto;
import com.crm.manager.dto.export.TradeActivityExportDto;
import com.crm.manager.dto.export.TradeActivityGiveExportDto;
import com.crm.manager.dto.export.TradeActivityMonthlyExportDto;
import com.crm.manager.dto.export.TradeActivitySurplusExportDto;
import com.crm.manager.service.ib.TradeActivityFeignService;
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
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.base.Strings;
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
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trade/activity")
public class TradeActivityReportController {
    private final Logger logger = LoggerFactory.getLogger(TradeActivityReportController.class);

    /**
     * The POST handlers use this service's summary-bearing report methods. The GET handlers use
     * its *Export methods, which return plain row lists without totals.
     */
    @Autowired
    private TradeActivityFeignService tradeFeignService;

    /**
     * Bound from the web.export-path property when the bean is created.
     */
    @Value("${web.export-path}")
    private String exportPath;

    /**
     * 交易活動報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/apply")
    public BaseReportResultDto<List<TradeActivityDto>, TradeActivitySumDto> tradeActivity(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // Whatever ym the client sent is always overwritten. If a start date is present it is
        // formatted from that date; otherwise it is formatted from the request time.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        // The entity is forwarded after this mutation, so the service receives the derived ym
        // alongside the client's own filters, and its report result is returned unchanged.
        return tradeFeignService.tradeActivityApply(entity);
    }

    /**
     * 交易活動報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/apply/export")
    public void tradeActivityExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                    @RequestParam(name = "startDate", required = false) String startDate,
                                    @RequestParam(name = "endDate", required = false) String endDate,
                                    @RequestParam(name = "agentId", required = false) Long agentId,
                                    HttpServletResponse response) throws Exception {
        // A fresh formatter is created per request because SimpleDateFormat holds mutable parse
        // state and is not safe to share across threads. The pattern expects eight digits: four
        // for the year, two for the month and two for the day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // The GET export takes flat query parameters, so the same entity type that the POST
        // endpoint receives as JSON is assembled here by hand.
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        // Null and empty strings both leave the start date unset. Any other text goes to parse,
        // which throws ParseException if the text does not begin with the pattern, and that ends
        // the request before the service is called.
        if (!Strings.isNullOrEmpty(startDate)) {
            // Parsing is lenient by default, so a month value of 13 rolls into the following year
            // instead of failing.
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        // The end date follows the same null-or-empty rule but plays no part in deriving ym below.
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        // This must run after the start date is set, because ym is read from it. Without a
        // startDate parameter it falls back to the current time, just as the POST endpoint does.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        entity.setAgentId(agentId);
        // This calls the export variant, which returns only the row list inside a BaseResultDto,
        // with no summary totals.
        BaseResultDto<List<TradeActivityDto>> resultDto = tradeFeignService.tradeActivityApplyExport(entity);
        // For any other code the handler returns without writing anything to the response.
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivityExportDto> dtos = Lists.newArrayList();
            // Each row is copied into a new export DTO. BeanUtils.copyProperties transfers only
            // source properties whose names match writable target properties of assignable type,
            // and leaves every other target property at its default.
            resultDto.getData().forEach(item -> {
                TradeActivityExportDto dto = new TradeActivityExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // The file name is built at this moment, so it reads ACTIVITY_APPLY_REPORT_ followed
            // by 14 timestamp digits and then .xlsx.
            ExportUtil.transferToResponse(genFileName("ACTIVITY_APPLY_REPORT"), dtos, TradeActivityExportDto.class, response);
        }
    }

    /**
     * 交易活動餘額報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/surplus")
    public BaseReportResultDto<List<TradeActivitySurplusDto>, TradeActivitySurplusSumDto> tradeActivitySurplus(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // This uses the same ym derivation as the apply report, so any ym sent in the body is
        // replaced.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        // The surplus rows and their totals come back from the service and are returned as they
        // are.
        return tradeFeignService.tradeActivitySurplus(entity);
    }

    /**
     * 交易活動餘額報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/surplus/export")
    public void tradeActivitySurplusExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                           @RequestParam(name = "startDate", required = false) String startDate,
                                           @RequestParam(name = "endDate", required = false) String endDate,
                                           @RequestParam(name = "agentId", required = false) Long agentId,
                                           HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        if (!Strings.isNullOrEmpty(startDate)) {
            // This uses the same missing-or-empty check as the apply export, and a malformed date
            // fails the whole request with ParseException.
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        // ym depends on the start date set just above, so if these lines were reordered it would
        // always fall back to the current time.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        entity.setAgentId(agentId);
        // The export call yields the surplus rows as a plain list, without a summary.
        BaseResultDto<List<TradeActivitySurplusDto>> resultDto = tradeFeignService.tradeActivitySurplusExport(entity);
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivitySurplusExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeActivitySurplusExportDto dto = new TradeActivitySurplusExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // The names produced look like ACTIVITY_SURPLUS_REPORT_ followed by yyyyMMddHHmmss and
            // then .xlsx.
            ExportUtil.transferToResponse(genFileName("ACTIVITY_SURPLUS_REPORT"), dtos, TradeActivitySurplusExportDto.class, response);
        }
    }

    /**
     * 交易活動月度報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/monthly")
    public BaseReportResultDto<List<TradeActivityMonthlyDto>, TradeActivityMonthlySumDto> tradeActivityMonthly(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // The derived ym replaces the client's value before the monthly report is requested.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        return tradeFeignService.tradeActivityMonthly(entity);
    }

    /**
     * 交易活動月度報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/monthly/export")
    public void tradeActivityMonthlyExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                           @RequestParam(name = "startDate", required = false) String startDate,
                                           @RequestParam(name = "endDate", required = false) String endDate,
                                           @RequestParam(name = "agentId", required = false) Long agentId,
                                           HttpServletResponse response) throws Exception {
        // A per-request formatter is used again, since one instance shared across concurrent
        // requests could corrupt parses.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        if (!Strings.isNullOrEmpty(startDate)) {
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        // endDate only travels to the service as a filter and does not influence ym.
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        // agentId is null when the parameter is absent, and it is set as is with no default.
        entity.setAgentId(agentId);
        BaseResultDto<List<TradeActivityMonthlyDto>> resultDto = tradeFeignService.tradeActivityMonthlyExport(entity);
        // A non-200 code from the service ends the handler silently, producing no file and no
        // error body.
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivityMonthlyExportDto> dtos = Lists.newArrayList();
            // Rows are copied into the monthly export DTO by property name, and a property that is
            // missing on either side is simply not copied.
            resultDto.getData().forEach(item -> {
                TradeActivityMonthlyExportDto dto = new TradeActivityMonthlyExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            ExportUtil.transferToResponse(genFileName("ACTIVITY_MONTHLY_REPORT"), dtos, TradeActivityMonthlyExportDto.class, response);
        }
    }

    /**
     * 交易活動美元報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/dollar")
    public BaseReportResultDto<List<TradeActivityDollarDto>, TradeActivityDollarSumDto> tradeActivityDollar(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // ym is derived the same way as on the other report endpoints, and the dollar report then
        // comes back from the service with its totals.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        return tradeFeignService.tradeActivityDollar(entity);
    }

    /**
     * 交易活動美元報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/dollar/export")
    public void tradeActivityDollarExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                          @RequestParam(name = "startDate", required = false) String startDate,
                                          @RequestParam(name = "endDate", required = false) String endDate,
                                          @RequestParam(name = "agentId", required = false) Long agentId,
                                          HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        if (!Strings.isNullOrEmpty(startDate)) {
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        // ym is computed after both dates are parsed, but only startDate contributes to it.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        entity.setAgentId(agentId);
        // The dollar export call returns plain rows, so summary totals exist only on the POST
        // report.
        BaseResultDto<List<TradeActivityDollarDto>> resultDto = tradeFeignService.tradeActivityDollarExport(entity);
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivityDollarExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeActivityDollarExportDto dto = new TradeActivityDollarExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // Two exports started within the same second receive the same name, because the
            // timestamp stops at seconds.
            ExportUtil.transferToResponse(genFileName("ACTIVITY_DOLLAR_REPORT"), dtos, TradeActivityDollarExportDto.class, response);
        }
    }

    /**
     * 交易活動贈金報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/give")
    public BaseReportResultDto<List<TradeActivityGiveDto>, TradeActivityGiveSumDto> tradeActivityGive(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // ym is overwritten as in the other handlers, and the give report with its totals is
        // returned unchanged.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        return tradeFeignService.tradeActivityGive(entity);
    }

    /**
     * 交易活動贈金報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/give/export")
    public void tradeActivityGiveExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                        @RequestParam(name = "startDate", required = false) String startDate,
                                        @RequestParam(name = "endDate", required = false) String endDate,
                                        @RequestParam(name = "agentId", required = false) Long agentId,
                                        HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        // Only null and empty strings are skipped, so a whitespace-only value still reaches parse
        // and throws.
        if (!Strings.isNullOrEmpty(startDate)) {
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        entity.setAgentId(agentId);
        // The give rows are requested through the export call, and this list is what ends up in
        // the file.
        BaseResultDto<List<TradeActivityGiveDto>> resultDto = tradeFeignService.tradeActivityGiveExport(entity);
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivityGiveExportDto> dtos = Lists.newArrayList();
            // An empty list still goes through here and reaches ExportUtil with zero rows.
            resultDto.getData().forEach(item -> {
                TradeActivityGiveExportDto dto = new TradeActivityGiveExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            ExportUtil.transferToResponse(genFileName("ACTIVITY_GIVE_REPORT"), dtos, TradeActivityGiveExportDto.class, response);
        }
    }

    /**
     * 交易活動入金贈金報表
     *
     * @param entity
     * @return
     * @throws Exception
     */
    @PostMapping("/deposit/give")
    public BaseReportResultDto<List<TradeActivityDepositGiveDto>, TradeActivityDepositGiveSumDto> tradeActivityDepositGive(@RequestBody BaseIbReportListEntity entity) throws Exception {
        // The same ym rule applies, and the deposit give report with its summary is passed back as
        // is.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        return tradeFeignService.tradeActivityDepositGive(entity);
    }

    /**
     * 交易活動入金贈金報表導出
     *
     * @param ibNo
     * @param startDate
     * @param endDate
     * @param agentId
     * @param response
     * @throws Exception
     */
    @GetMapping("/deposit/give/export")
    public void tradeActivityDepositGiveExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                                               @RequestParam(name = "startDate", required = false) String startDate,
                                               @RequestParam(name = "endDate", required = false) String endDate,
                                               @RequestParam(name = "agentId", required = false) Long agentId,
                                               HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        entity.setIbNo(ibNo);
        if (!Strings.isNullOrEmpty(startDate)) {
            entity.setStartDate(simpleDateFormat.parse(startDate));
        }
        if (!Strings.isNullOrEmpty(endDate)) {
            entity.setEndDate(simpleDateFormat.parse(endDate));
        }
        // Without a startDate, ym falls back to the request time, so an export request with no
        // parameters at all is still accepted and forwarded.
        entity.setYm(entity.getStartDate() == null ? DateUtil.formatToYm(new Date()) : DateUtil.formatToYm(entity.getStartDate()));
        entity.setAgentId(agentId);
        // The deposit give rows come back as a plain list through the export call.
        BaseResultDto<List<TradeActivityDepositGiveDto>> resultDto = tradeFeignService.tradeActivityDepositGiveExport(entity);
        if (resultDto.getCode() == HttpStatus.OK.value()) {
            List<TradeActivityDepositGiveExportDto> dtos = Lists.newArrayList();
            resultDto.getData().forEach(item -> {
                TradeActivityDepositGiveExportDto dto = new TradeActivityDepositGiveExportDto();
                BeanUtils.copyProperties(item, dto);
                dtos.add(dto);
            });
            // The prefix string is passed exactly as written, so the file name begins with it
            // verbatim, followed by the underscore and the timestamp.
            ExportUtil.transferToResponse(genFileName("ACTIVITY__DEPOSIT_GIVE_REPORT"), dtos, TradeActivityDepositGiveExportDto.class, response);
        }
    }


    /**
     * Builds the prefix, an underscore, a yyyyMMddHHmmss timestamp in the server's default time
     * zone, and then .xlsx. For a call at 13:05:09 the name ends in 130509.xlsx.
     */
    private String genFileName(String fileNamePrefix) {
        StringBuffer stringBuffer = new StringBuffer();
        // The formatter is created per call because SimpleDateFormat is not thread-safe and this
        // method runs on concurrent request threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        stringBuffer.append(fileNamePrefix);
        stringBuffer.append("_");
        stringBuffer.append(sdf.format(new Date()));
        stringBuffer.append(".xlsx");
        String fileName = stringBuffer.toString();
        return fileName;
    }

}
