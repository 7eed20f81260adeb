/*
 * Row model for an EasyExcel profit-sharing export: each field fills the column given by its
 * index, 0 to 10 in declaration order, under the annotation's header text. Lombok's @Data
 * generates the getters that the writer reads.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

@Data
public class FollowCommissionReportExportDto  extends BaseRowModel {

    @ExcelProperty(value = "信号源", index = 0)
    private Long dealLogin;

    @ExcelProperty(value = "跟单账号", index = 1)
    private Long followLogin;

    /**
     * Ratios are Strings, so they are written exactly as set, as text cells rather than numbers.
     */
    @ExcelProperty(value = "分润比例", index = 2)
    private String distributionRatio;

    @ExcelProperty(value = "盈利", index = 3)
    private Float followProfit;

    @ExcelProperty(value = "信号源分润", index = 4)
    private Float dealCommission;

    @ExcelProperty(value = "代理分润比例", index = 5)
    private String agentRatio;

    @ExcelProperty(value = "代理分润", index = 6)
    private Float agentCommission;

    @ExcelProperty(value = "是否完成", index = 7)
    private String clear;

    @ExcelProperty(value = "代理编号", index = 8)
    private String ibNo;

    /**
     * The format pattern is applied only because the field is a Date. It renders the value as text
     * with seconds precision.
     */
    @ExcelProperty(value = "订阅开始时间", index = 9, format = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;

    @ExcelProperty(value = "订阅结束时间", index = 10, format = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
}
