/*
 * Serves the TW cooperation report under /cooperate/tw with a paged list with totals, a single-row
 * lookup, a row update and a file export. Each handler hands its work to TwCooperateDailyService.
 * The list and the export use the same filter type, TwCooperateListEntity: the list reads it from
 * the JSON body, and the export builds it from query parameters.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.TwCooperateExportDto;
import com.crm.manager.service.TwCooperateDailyService;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateDto;
import com.crm.rely.backend.core.dto.cooperate.tw.TwCooperateSumDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateListEntity;
import com.crm.rely.backend.core.entity.cooperate.tw.TwCooperateUpdateEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.util.ExportUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * TW 合作报表
 * </p>
 *
 */
@RestController
@RequestMapping("/cooperate")
public class TwCooperateController {
    @Autowired
    private TwCooperateDailyService twCooperateDailyService;

    @PostMapping("/tw/search/list")
    public BaseReportResultDto<List<TwCooperateDto>, TwCooperateSumDto> twSearchList(@RequestBody TwCooperateListEntity entity,
                                                                                     InfoEntity infoEntity) throws Exception {
        // The service already returns the report wrapper holding both the rows and the summary
        // totals, so it is passed back without further wrapping.
        return twCooperateDailyService.twSearchList(entity);
    }

    @PostMapping("/tw/search/single")
    public BaseResultDto<TwCooperateDto> twSearchSingle(@RequestBody SingleLongEntity entity,
                                                        InfoEntity infoEntity) throws Exception {
        // Only the id is read from the body, and whatever row the service finds is wrapped as a
        // success result.
        return BaseResultDto.success(twCooperateDailyService.twSearchSingle(entity.getId()));
    }

    @PostMapping("/tw/update")
    public BaseResultDto<Object> twUpdate(@RequestBody TwCooperateUpdateEntity entity,
                                          InfoEntity infoEntity) throws Exception {
        // The service's return value is not read, so a failed update reaches the client only as an
        // exception; otherwise the reply is an empty success.
        twCooperateDailyService.updateById(entity);
        return BaseResultDto.success();
    }

    @GetMapping("/tw/export")
    public void twExport(@RequestParam(name = "ibNo", required = false) String ibNo,
                         @RequestParam(name = "summaryType", required = false) Integer summaryType,
                         @RequestParam(name = "startDate", required = false) String startDate,
                         @RequestParam(name = "endDate", required = false) String endDate,
                         InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        // A new formatter is made for each call because SimpleDateFormat holds mutable state and
        // is not thread-safe. In its default lenient mode, out-of-range fields roll over, so month
        // 13 becomes January of the next year instead of failing.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        TwCooperateListEntity entity = new TwCooperateListEntity();
        entity.setIbNo(ibNo);
        entity.setSummaryType(summaryType);
        // A missing date falls back to the current moment, time of day included, and a malformed
        // string throws ParseException out of the handler.
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        List<TwCooperateExportDto> resultDto = twCooperateDailyService.getExportDto(entity);
        // The rows are written straight into the servlet response, which is why the handler
        // returns void.
        ExportUtil.transferToResponse(ExportUtil.genFileName("TW_COORPERATE"), resultDto, TwCooperateExportDto.class, response);
    }
}
