/*
 * Defines one spreadsheet row of a sales person's commission figures for a month, written through
 * EasyExcel. Each @ExcelProperty gives the header text and column position. Lombok generates
 * accessors, a no-argument constructor and an all-arguments constructor.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes the argument order for every caller that uses it.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SalesCommissionRecordExportDto extends BaseRowModel {

    @ExcelProperty(value = "销售编号", index = 0)
    private String salesNo;
    @ExcelProperty(value = "销售类型", index = 1)
    private String salesTypeName;
    @ExcelProperty(value = "团队长编号", index = 2)
    private String salesLeaderNo;
    @ExcelProperty(value = "底薪净入金", index = 3)
    private Float salaryDwAvg;
    @ExcelProperty(value = "底薪金额", index = 4)
    private Float salaryAmount;
    @ExcelProperty(value = "个人绩效净入金", index = 5)
    private Float personalKpiDwAvg;
    @ExcelProperty(value = "团队绩效净入金", index = 6)
    private Float teamKpiDw;
    @ExcelProperty(value = "绩效金额", index = 7)
    private Float kpiAmount;
    @ExcelProperty(value = "个人交易量", index = 8)
    private Float personalVolume;
    @ExcelProperty(value = "个人交易量佣金", index = 9)
    private Float personalVolumeAmount;
    @ExcelProperty(value = "团队交易量", index = 11)
    private Float teamVolume;
    @ExcelProperty(value = "团队交易量佣金", index = 12)
    private Float teamVolumeAmount;
    @ExcelProperty(value = "月份", index = 13)
    private String ym;


}
