/*
 * Looks up one sales performance row and writes it as a one-row xlsx workbook into the folder
 * named by the web.export-path property. The sheet is titled with the sales number.
 * createExcelByPerformanceId throws info_not_found when the id has no row. It discards the file
 * name that createExcelByPerformanceInfo returns.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesPerformanceInfoMapper;
import com.crm.manager.service.SalesPerformanceExcelService;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.ExportUtil;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Writes one sales performance row as an Excel file in the export folder.
 */
@Service
public class SalesPerformanceExcelServiceImpl implements SalesPerformanceExcelService {
    /**
     * Target folder for every workbook this service writes.
     */
    @Value("${web.export-path}")
    private String exportPath;
    @Autowired
    private SalesPerformanceInfoMapper salesPerformanceInfoMapper;

    @Override
    public void createExcelByPerformanceId(Long salesPerformanceId) throws ServiceException {
        SalesPerformanceInfoTable table = salesPerformanceInfoMapper.getById(salesPerformanceId);
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        createExcelByPerformanceInfo(table);
    }

    @Override
    public String createExcelByPerformanceInfo(SalesPerformanceInfoTable info) throws ServiceException {
        // The name joins the sales number, the report month as yyyyMM and the row id with
        // underscores. The id keeps two rows of the same salesperson and month from sharing a
        // file. A null sales number becomes the text null through string concatenation.
        String fileName = info.getSalesNo() + "_" + DateUtil.format(info.getReportDate(), "yyyyMM") + "_" + info.getId() + ".xlsx";
        // The row is wrapped in a one-element list, so the workbook holds exactly this record.
        ExportUtil.transferToFile(exportPath, fileName, String.valueOf(info.getSalesNo()), Collections.singletonList(info), SalesPerformanceInfoTable.class);
        return fileName;
    }
}
