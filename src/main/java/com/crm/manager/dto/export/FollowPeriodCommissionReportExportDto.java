/*
 * Describes one row of a periodic copy-trading commission report for EasyExcel export, with
 * columns 0 to 12 fixed by each index so the sheet order does not depend on field order.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

@Data
public class FollowPeriodCommissionReportExportDto extends BaseRowModel {
    @ExcelProperty(value = "订阅账号", index = 0)
    private Long followLogin;

    @ExcelProperty(value = "订阅CID", index = 1)
    private Long followCId;

    @ExcelProperty(value = "信号源账号", index = 2)
    private Long dealLogin;

    @ExcelProperty(value = "信号源CID", index = 3)
    private Long dealCId;

    /**
     * Ratio and amount columns are Float, so values carry single-precision rounding into the
     * sheet.
     */
    @ExcelProperty(value = "信号源分润比例", index = 4)
    private Float dealRatio;

    @ExcelProperty(value = "信号源分润金额", index = 5)
    private Float dealCommission;

    @ExcelProperty(value = "信号源代理分润比例", index = 6)
    private Float agentRatio;

    @ExcelProperty(value = "信号源代理分润金额", index = 7)
    private Float agentCommission;

    @ExcelProperty(value = "信号源代理编号", index = 8)
    private String ibNo;

    @ExcelProperty(value = "期初净值", index = 9)
    private Float startEquity;

    @ExcelProperty(value = "期末净值", index = 10)
    private Float endEquity;

    /**
     * Unlike a String date column, these Date fields are rendered through this pattern as
     * year-month-day and 24-hour time to the second.
     */
    @ExcelProperty(value = "订阅开始时间", index = 11, format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @ExcelProperty(value = "订阅结束时间", index = 12, format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
}
