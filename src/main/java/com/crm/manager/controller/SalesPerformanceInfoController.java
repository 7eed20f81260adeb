/*
 * Serves read access to sales performance info: a single lookup, a paged list, and a file export
 * streamed to the HTTP response. The list and the export share prepareSearchListEntity, which
 * fills in the month, derives the report date from it and copies the caller's stamp, so both run
 * the same filter. The export builds that filter from query parameters and clears paging. The
 * service then writes a file, which is sent from the configured export path and deleted
 * afterwards.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SalesPerformanceInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceConfigDto;
import com.crm.rely.backend.core.dto.sales.SalesPerformanceInfoDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceInfoSearchEntity;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;
import com.crm.rely.backend.util.FileProcessUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/performance/info")
public class SalesPerformanceInfoController {

    /**
     * The directory against which the file name returned by the service is resolved, both when
     * sending the file and when deleting it.
     */
    @Value("${web.export-path}")
    private String  exportPath;

    @Autowired
    private SalesPerformanceInfoService salesPerformanceInfoService;

    @PostMapping("/search/single")
    public BaseResultDto<SalesPerformanceInfoDto> searchSingle(@RequestBody @Validated SingleLongEntity enetity, InfoEntity infoEntity) throws ServiceException {
        return BaseResultDto.success(salesPerformanceInfoService.searchById(enetity.getId(), infoEntity));
    }

    @PostMapping("/search/list")
    public BaseResultWithPagerDto<List<SalesPerformanceInfoDto>> searchList(@RequestBody SalesPerformanceInfoSearchEntity searchEntity, InfoEntity infoEntity) throws ServiceException {
        // Defaults and the caller's stamp are applied before the search, so the service always
        // receives a ym and a report date.
        prepareSearchListEntity(searchEntity, infoEntity);
        return salesPerformanceInfoService.searchList(searchEntity);
    }

    @GetMapping("/export")
    public void export(@RequestParam(name = "salesType", required = false) Integer salesType,
                       @RequestParam(name = "salesName", required = false) String salesName,
                       @RequestParam(name = "saleNo", required = false) String saleNo,
                       @RequestParam(name = "ym", required = false) String ym,
                       HttpServletResponse response,
                       InfoEntity infoEntity) throws ServiceException {
        SalesPerformanceInfoSearchEntity searchEntity = new SalesPerformanceInfoSearchEntity();
        searchEntity.setSalesType(salesType);
        searchEntity.setSalesName(salesName);
        searchEntity.setSaleNo(saleNo);
        searchEntity.setYm(ym);
        prepareSearchListEntity(searchEntity, infoEntity);
        // Page is cleared after the filter is prepared, so unlike the list endpoint the export
        // request carries no paging.
        searchEntity.setPage(null);
        String fileName = salesPerformanceInfoService.export(searchEntity);
        try {
            ExportUtil.transferToResponse(fileName, exportPath, response);
            // The file is deleted once it has been sent, so the export directory does not keep a
            // file for each request.
            FileProcessUtil.deleteFiles(Arrays.asList(exportPath + File.separator + fileName));
        } catch (Exception e) {
            // If sending fails, the file is still removed, and the error is rethrown as a
            // ServiceException carrying the original message.
            FileProcessUtil.deleteFiles(Arrays.asList(exportPath + File.separator + fileName));
            throw ServiceException.exception(e.getMessage());
        }
    }

    private void prepareSearchListEntity(SalesPerformanceInfoSearchEntity searchEntity, InfoEntity infoEntity) {
        // An empty or missing ym defaults to the current month, formatted as yyyyMM.
        if (StringUtils.isEmpty(searchEntity.getYm())) {
            Date dateTime = new Date();
            searchEntity.setYm(DateUtil.format("yyyyMM", dateTime));
        }
        // Appending "01" turns a yyyyMM month into yyyyMMdd for the first day of that month, and
        // that value is parsed as the report date.
        searchEntity.setReportDate(DateUtil.parse("yyyyMMdd", searchEntity.getYm() + "01"));
        // The stamp always comes from the caller and overwrites any stamp set earlier.
        searchEntity.setStamp(infoEntity.getIbInfo().getStamp());
    }
}
