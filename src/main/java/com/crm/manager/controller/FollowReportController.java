/*
 * Serves follow commission reports in two shapes, a plain commission report and a per-period one,
 * each both as JSON for viewing and as an xlsx download. Every endpoint first checks whether the
 * caller's InfoEntity carries the sale prefix and, if so, copies that caller's IB stamp into the
 * query before calling the remote service. The injected Feign service does all report work. The
 * export endpoints rebuild the query from request parameters, map the returned rows to export
 * DTOs, and name the file through the shared genFileName helper.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.FollowCommissionReportExportDto;
import com.crm.manager.dto.export.FollowPeriodCommissionReportExportDto;
import com.crm.manager.service.follow.FollowReportFeignService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.follow.report.FollowCommissionReportDto;
import com.crm.rely.backend.core.dto.follow.report.FollowPeriodCommissionReportDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.follow.report.FollowCommissionReportEntity;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/follow/report")
public class FollowReportController {
    /**
     * Remote report client; all report computation happens behind it.
     */
    @Autowired
    private FollowReportFeignService followReportFeignService;

    /**
     * 返回佣金报表数据
     */
    @PostMapping("/commission")
    public BaseReportResultDto<List<FollowCommissionReportDto>, FollowCommissionReportDto> commissionReport(@RequestBody FollowCommissionReportEntity entity, InfoEntity infoEntity) throws Exception {
        // The stamp is set only for callers with the sale prefix. For any other caller, a stamp
        // already present in the request body is passed through as sent.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }
        return followReportFeignService.commissionReport(entity);
    }

    /**
     * 导出佣金报表数据
     */
    @GetMapping("/commission/export")
    public void commissionReportExport(@RequestParam(name = "dealLogin", required = false) Long dealLogin,
                                       @RequestParam(name = "followLogin", required = false) Long followLogin,
                                       @RequestParam(name = "agentId", required = false) Long agentId,
                                       @RequestParam(name = "startDate", required = false) String startDate,
                                       @RequestParam(name = "endDate", required = false) String endDate,
                                       InfoEntity infoEntity, HttpServletResponse response) throws Exception {

        // Dates use the eight-digit year-month-day form.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        FollowCommissionReportEntity entity = new FollowCommissionReportEntity();
        // A missing start or end date defaults to the current time. Only null triggers this, so an
        // empty string is still parsed and throws ParseException.
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        // Same sale-prefix rule as the JSON endpoint, so the export and the on-screen view carry
        // the same stamp.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        entity.setDealLogin(dealLogin);
        entity.setFollowLogin(followLogin);
        entity.setAgentId(agentId);
        BaseResultDto<List<FollowCommissionReportDto>> resultDto = followReportFeignService.commissionReportExport(entity);
        // Only a 200 code produces a file. The data list must be non-null in that case, since it
        // is iterated without a check.
        if (resultDto.getCode() == 200) {
            List<FollowCommissionReportDto> dtos = resultDto.getData();
            List<FollowCommissionReportExportDto> exportDtos = Lists.newArrayList();
            for (FollowCommissionReportDto dto : dtos) {
                FollowCommissionReportExportDto exportDto = new FollowCommissionReportExportDto();
                // Adding the row before copying into it is harmless, because the list holds the
                // same object that is filled in next.
                exportDtos.add(exportDto);
                BeanUtils.copyProperties(dto, exportDto);
                // The numeric clear flag becomes a label: 1 gives "completed", and any other value
                // gives "not completed".
                if (dto.getClear() == 1) {
                    exportDto.setClear("已完成");
                } else {
                    exportDto.setClear("未完成");
                }
            }
            // Both export endpoints share the FOLLOW_COMMISSION prefix, so their downloads differ
            // only by timestamp.
            ExportUtil.transferToResponse(genFileName("FOLLOW_COMMISSION"), exportDtos, FollowCommissionReportExportDto.class, response);
        }
    }

    /**
     * 返回佣金报表数据
     */
    @PostMapping("/period/commission")
    public BaseReportResultDto<List<FollowPeriodCommissionReportDto>, FollowPeriodCommissionReportDto> periodCommissionReport(@RequestBody FollowCommissionReportEntity entity, InfoEntity infoEntity) throws Exception {
        // Same flow as commissionReport, but the service returns per-period rows.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }
        return followReportFeignService.periodCommissionReport(entity);
    }

    /**
     * 导出佣金报表数据
     */
    @GetMapping("/period/commission/export")
    public void periodCommissionReportExport(@RequestParam(name = "dealLogin", required = false) Long dealLogin,
                                             @RequestParam(name = "followLogin", required = false) Long followLogin,
                                             @RequestParam(name = "agentId", required = false) Long agentId,
                                             @RequestParam(name = "startDate", required = false) String startDate,
                                             @RequestParam(name = "endDate", required = false) String endDate,
                                             InfoEntity infoEntity, HttpServletResponse response) throws Exception {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        FollowCommissionReportEntity entity = new FollowCommissionReportEntity();
        entity.setStartDate(startDate == null ? new Date() : simpleDateFormat.parse(startDate));
        entity.setEndDate(endDate == null ? new Date() : simpleDateFormat.parse(endDate));
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setStamp(infoEntity.getIbInfo().getStamp());
        }

        entity.setDealLogin(dealLogin);
        entity.setFollowLogin(followLogin);
        entity.setAgentId(agentId);
        BaseResultDto<List<FollowPeriodCommissionReportDto>> resultDto = followReportFeignService.periodCommissionReportExport(entity);
        if (resultDto.getCode() == 200) {
            List<FollowPeriodCommissionReportDto> dtos = resultDto.getData();
            List<FollowPeriodCommissionReportExportDto> exportDtos = Lists.newArrayList();
            for (FollowPeriodCommissionReportDto dto : dtos) {
                FollowPeriodCommissionReportExportDto exportDto = new FollowPeriodCommissionReportExportDto();
                // After the bulk copy, the two customer-id fields are set explicitly, overriding
                // whatever copyProperties put there.
                BeanUtils.copyProperties(dto, exportDto);
                exportDto.setFollowCId(dto.getFollowCId());
                exportDto.setDealCId(dto.getDealCId());
                exportDtos.add(exportDto);
            }
            ExportUtil.transferToResponse(genFileName("FOLLOW_COMMISSION"), exportDtos, FollowPeriodCommissionReportExportDto.class, response);
        }
    }

    /**
     * Joins the prefix, an underscore, a second-precision local timestamp and ".xlsx", giving
     * FOLLOW_COMMISSION_ followed by fourteen digits and .xlsx. Two exports in the same second get
     * the same name.
     */
    private String genFileName(String fileNamePrefix) {
        StringBuffer stringBuffer = new StringBuffer();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        stringBuffer.append(fileNamePrefix);
        stringBuffer.append("_");
        stringBuffer.append(sdf.format(new Date()));
        stringBuffer.append(".xlsx");
        String fileName = stringBuffer.toString();
        return fileName;
    }
}
