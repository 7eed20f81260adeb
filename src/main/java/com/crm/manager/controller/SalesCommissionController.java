/*
 * Serves three sales commission reports: summary records, DW commission and volume commission.
 * Each report has a JSON query handler and an Excel export handler. Every handler first scopes the
 * query by the caller's InfoEntity prefix. A sales caller is limited to its own sales id and type;
 * any other caller gets id and type zero plus its id stamp. Export handlers assemble the list
 * entity from query parameters and default a missing month to the current one. They then fetch the
 * unpaged list, copy each row into an export DTO and stream the workbook through ExportUtil.
 */
package com.crm.manager.controller;

import com.crm.manager.dto.export.SalesCommissionRecordExportDto;
import com.crm.manager.dto.export.SalesDwCommissionExportDto;
import com.crm.manager.dto.export.SalesVolumeCommissionExportDto;
import com.crm.manager.service.SalesCommissionRecordService;
import com.crm.manager.service.SalesDwCommissionService;
import com.crm.manager.service.SalesVolumeCommissionService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRecordDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesDwCommissionSumDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionDto;
import com.crm.rely.backend.core.dto.sales.SalesVolumeCommissionSumDto;
import com.crm.rely.backend.core.entity.custom.info.IbInfoEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRecordListEntity;
import com.crm.rely.backend.core.entity.sales.SalesDwCommissionListEntity;
import com.crm.rely.backend.core.entity.sales.SalesVolumeCommissionListEntity;
import com.crm.rely.backend.core.enums.CustomGroupType;
import com.crm.rely.backend.core.enums.SalesType;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.ExportUtil;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售佣金
 */
@RestController
@RequestMapping("/sales/commission")
public class SalesCommissionController {

    /**
     * Backs the summary list and summary export.
     */
    @Autowired
    private SalesCommissionRecordService salesCommissionRecordService;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Backs both DW handlers.
     */
    @Autowired
    private SalesDwCommissionService salesDwCommissionService;
    /**
     * Backs both volume handlers.
     */
    @Autowired
    private SalesVolumeCommissionService salesVolumeCommissionService;


    /**
     * 佣金汇总列表
     */
    @PostMapping(value = "/records")
    public BaseResultWithPagerDto<List<SalesCommissionRecordDto>> commissionRecords(@RequestBody SalesCommissionRecordListEntity entity,
                                                                                    InfoEntity infoEntity) throws ServiceException {
        // StringUtils.isEmpty treats both null and "" as missing, and either falls back to the
        // current month as six digits, year then month. The formatter is created per call because
        // SimpleDateFormat is not thread-safe and handlers run on concurrent request threads.
        if (StringUtils.isEmpty(entity.getYm())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            entity.setYm(sdf.format(new Date()));
        }

        IbInfoEntity userInfo = infoEntity.getIbInfo();
        // Calling equals on the constant means a null prefix takes the else branch instead of
        // throwing. Both branches dereference userInfo, so getIbInfo must not return null.
        // Non-sales callers get sales id 0 and type 0, with the id stamp as their only scope.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
            entity.setSalesIdStamp(userInfo.getIdStamp());
        }
        return salesCommissionRecordService.commissionRecords(entity);
    }

    /**
     * 佣金汇总导出
     */
    @GetMapping(value = "/records/export")
    public void recordsExport(@RequestParam(name = "ym", required = false) String ym,
                              @RequestParam(name = "salesNo", required = false) String salesNo,
                              InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        // GET exports carry no body, so the entity is assembled from optional query parameters.
        // Then the same month default and caller scoping as the list handler are applied.
        SalesCommissionRecordListEntity entity = new SalesCommissionRecordListEntity();
        entity.setYm(ym);
        entity.setSalesNo(salesNo);

        if (StringUtils.isEmpty(entity.getYm())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            entity.setYm(sdf.format(new Date()));
        }

        IbInfoEntity userInfo = infoEntity.getIbInfo();
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
            entity.setSalesIdStamp(userInfo.getIdStamp());
        }

        // This fetches the unpaged export list. BeanUtils.copyProperties fills only properties
        // that share a name and a compatible type in both classes. The sales type code is then
        // turned into its description through SalesType.
        List<SalesCommissionRecordDto> recordDtos = salesCommissionRecordService.commissionExportRecords(entity);
        List<SalesCommissionRecordExportDto> dtos = Lists.newArrayList();
        recordDtos.forEach(item -> {
            SalesCommissionRecordExportDto dto = new SalesCommissionRecordExportDto();
            BeanUtils.copyProperties(item, dto);
            dto.setSalesTypeName(SalesType.matchCode(item.getSalesType()).getDesc());
            dtos.add(dto);
        });
        // The name argument "SALES_COMMISSION_RECORD" is the same constant the DW and volume
        // exports pass.
        ExportUtil.transferToExcelResponse("SALES_COMMISSION_RECORD", dtos, SalesCommissionRecordExportDto.class, response);
    }

    /**
     * DW佣金
     */
    @PostMapping(value = "/dw")
    public BaseReportResultDto<List<SalesDwCommissionDto>, SalesDwCommissionSumDto> dw(@RequestBody SalesDwCommissionListEntity entity,
                                                                                       InfoEntity infoEntity) throws ServiceException {
        // Unlike the DW export, this handler sets no default month, so ym reaches the service
        // exactly as sent.
        IbInfoEntity userInfo = infoEntity.getIbInfo();
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
        }
        // Set after the branch, so here even a sales caller's query carries the id stamp. The
        // exports set the stamp only for non-sales callers.
        entity.setSalesIdStamp(userInfo.getIdStamp());
        return salesDwCommissionService.dwCommissionList(entity);
    }

    /**
     * DW佣金导出
     */
    @GetMapping(value = "/dw/export")
    public void dwExport(@RequestParam(name = "ym", required = false) String ym,
                         @RequestParam(name = "salesNo", required = false) String salesNo,
                         @RequestParam(name = "reportType", required = false) Integer reportType,
                         InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        // reportType is optional and passed through unchecked, so it can be null.
        SalesDwCommissionListEntity entity = new SalesDwCommissionListEntity();
        entity.setYm(ym);
        entity.setSalesNo(salesNo);
        entity.setReportType(reportType);

        if (StringUtils.isEmpty(entity.getYm())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            entity.setYm(sdf.format(new Date()));
        }

        IbInfoEntity userInfo = infoEntity.getIbInfo();
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
            entity.setSalesIdStamp(userInfo.getIdStamp());
        }

        // DW rows are copied by matching property names only; no description field is derived for
        // them.
        List<SalesDwCommissionDto> recordDtos = salesDwCommissionService.dwCommissionExportList(entity);
        List<SalesDwCommissionExportDto> dtos = Lists.newArrayList();
        recordDtos.forEach(item -> {
            SalesDwCommissionExportDto dto = new SalesDwCommissionExportDto();
            BeanUtils.copyProperties(item, dto);
            dtos.add(dto);
        });
        ExportUtil.transferToExcelResponse("SALES_COMMISSION_RECORD", dtos, SalesDwCommissionExportDto.class, response);
    }


    /**
     * 交易量佣金
     */
    @PostMapping(value = "/volume")
    public BaseReportResultDto<List<SalesVolumeCommissionDto>, SalesVolumeCommissionSumDto> volume(@RequestBody SalesVolumeCommissionListEntity entity,
                                                                                                   InfoEntity infoEntity) throws ServiceException {
        // Uses the same scoping as the DW list: id and type come from the prefix branch, and the
        // id stamp is set for every caller.
        IbInfoEntity userInfo = infoEntity.getIbInfo();
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
        }
        entity.setSalesIdStamp(userInfo.getIdStamp());
        return salesVolumeCommissionService.findSalesVolumeCommission(entity);
    }

    /**
     * The volume export takes the same parameters as the DW export, including the optional
     * reportType.
     */
    @GetMapping(value = "/volume/export")
    public void volumeExport(@RequestParam(name = "ym", required = false) String ym,
                             @RequestParam(name = "salesNo", required = false) String salesNo,
                             @RequestParam(name = "reportType", required = false) Integer reportType,
                             InfoEntity infoEntity, HttpServletResponse response) throws Exception {
        SalesVolumeCommissionListEntity entity = new SalesVolumeCommissionListEntity();
        entity.setYm(ym);
        entity.setSalesNo(salesNo);
        entity.setReportType(reportType);
        if (StringUtils.isEmpty(entity.getYm())) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
            entity.setYm(sdf.format(new Date()));
        }

        IbInfoEntity userInfo = infoEntity.getIbInfo();
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(userInfo.getSalesId());
            entity.setSalesType(userInfo.getSalesType());
        } else {
            entity.setSalesId(0L);
            entity.setSalesType(0);
            entity.setSalesIdStamp(userInfo.getIdStamp());
        }

        // After the property copy, each row's groupType code is turned into its description
        // through CustomGroupType.
        List<SalesVolumeCommissionDto> recordDtos = salesVolumeCommissionService.findSalesVolumeExportCommission(entity);
        List<SalesVolumeCommissionExportDto> dtos = Lists.newArrayList();
        recordDtos.forEach(item -> {
            SalesVolumeCommissionExportDto dto = new SalesVolumeCommissionExportDto();
            BeanUtils.copyProperties(item, dto);
            dto.setGroupTypeName(CustomGroupType.matchCode(item.getGroupType()).getDesc());
            dtos.add(dto);
        });
        // Uses the same name constant as the other two exports.
        ExportUtil.transferToExcelResponse("SALES_COMMISSION_RECORD", dtos, SalesVolumeCommissionExportDto.class, response);
    }
}
