/*
 * Serves the customer follow-up report both as a paged JSON search and as a spreadsheet download,
 * both backed by CustomReportFeignService. The export builds its own BaseIbReportListEntity from
 * yyyyMMdd query strings and fetches rows with followUpExport. It copies each row into a
 * CustomFollowUpExportDto and streams the result through ExportUtil.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.CustomFollowUpExportDto;
import com.crm.manager.service.CustomReportFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.report.CustomFollowUpListDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/report")
public class CustomReportController {

    @Autowired
    private CustomReportFeignService customReportFeignService;

    @PostMapping("/follow/up")
    public BaseResultWithPagerDto<List<CustomFollowUpListDto>> followUp(@RequestBody BaseIbReportListEntity entity) throws Exception {
        return customReportFeignService.followUp(entity);
    }

    @GetMapping("/follow/up/export")
    public void tradeHistoryExport(@RequestParam(name = "startDate", required = false) String startDate,
                                   @RequestParam(name = "endDate", required = false) String endDate,
                                   HttpServletResponse response) throws Exception {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        BaseIbReportListEntity entity = new BaseIbReportListEntity();
        // A missing date defaults to the current instant rather than an open bound, so a call with
        // neither parameter sends the same instant as start and end. An empty or unparseable
        // string makes parse throw a ParseException.
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        List<CustomFollowUpListDto> listDtos = customReportFeignService.followUpExport(entity);
        // When the service returns null or an empty list, nothing is written to the response and
        // no file is sent.
        if (!CollectionUtils.isEmpty(listDtos)) {
            List<CustomFollowUpExportDto> exportDtos = Lists.newArrayList();
            for (CustomFollowUpListDto listDto : listDtos) {
                CustomFollowUpExportDto exportDto = new CustomFollowUpExportDto();
                // copyProperties pairs properties by getter and setter names. getCId and setCID
                // name different properties, so the id has to be set by hand.
                BeanUtils.copyProperties(listDto, exportDto);
                exportDto.setCID(listDto.getCId());
                exportDtos.add(exportDto);
            }
            // The download name is CUSTOM_FOLLOW_UP_ followed by the millisecond clock and .xls.
            ExportUtil.transferToResponse("CUSTOM_FOLLOW_UP_" + System.currentTimeMillis() + ".xls",
                    exportDtos,
                    CustomFollowUpExportDto.class,
                    response);
        }
    }
}
