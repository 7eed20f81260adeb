/*
 * Describes one spreadsheet row of trade-activity statistics for EasyExcel export, covering
 * account counts, approval outcomes, win rates, volumes, deposits and withdrawals, customer-source
 * shares, commissions and a time label. Each field's @ExcelProperty gives its header and
 * zero-based column. Lombok generates accessors and both constructors, and extending BaseRowModel
 * lets the class serve as a row model for EasyExcel's older write API.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.NumberFormat;

/**
 * The all-args constructor takes fields in declaration order, so adding or reordering a field
 * changes its parameter list for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeActivityExportDto extends BaseRowModel {

    /**
     * Column position comes from index, not field order; the indexes here run 0 to 23 in
     * declaration order and each must stay unique.
     */
    @ExcelProperty(value = "mt4账号数", index = 0)
    private Integer mt4Count;
    @ExcelProperty(value = "mt5账号数量", index = 1)
    private Integer mt5count;
    @ExcelProperty(value = "通过数量", index = 2)
    private Integer passCount;
    @ExcelProperty(value = "拒绝数量", index = 3)
    private Integer rejectCount;
    @ExcelProperty(value = "未完成数量", index = 4)
    private Integer processingCount;
    @ExcelProperty(value = "完成数量", index = 5)
    private Integer completedCount;
    @ExcelProperty(value = "最大利率", index = 6)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxWinRate;
    @ExcelProperty(value = "最小利率", index = 7)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minWinRate;
    @ExcelProperty(value = "总手数", index = 8)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumVolume;
    @ExcelProperty(value = "最大手数", index = 9)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxVolume;
    @ExcelProperty(value = "最小手数", index = 10)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minVolume;

    @ExcelProperty(value = "入金量", index = 11)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumDeposit;
    @ExcelProperty(value = "出金量", index = 12)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumWithdraw;
    @ExcelProperty(value = "入金人数", index = 13)
    private Integer depositCount;
    /**
     * Rates and shares are Strings, so the caller decides their text format, such as a percent
     * sign, and the sheet receives text rather than numbers.
     */
    @ExcelProperty(value = "入金占比", index = 14)
    private String depoistRate;
    @ExcelProperty(value = "出金人数", index = 15)
    private Integer withdrawalCount;
    @ExcelProperty(value = "出金占比", index = 16)
    private String withdrawalRate;

    @ExcelProperty(value = "官网占比", index = 17)
    private String companyCustom;
    @ExcelProperty(value = "代理占比", index = 18)
    private String agentCustom;

    @ExcelProperty(value = "代理内佣", index = 19)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumRebateAmount;
    @ExcelProperty(value = "代理外佣", index = 20)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumCommissionAmount;
    @ExcelProperty(value = "交易佣金", index = 21)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumTradeCommission;
    @ExcelProperty(value = "销售佣金", index = 22)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumSalesCommission;
    /**
     * The time is also a String, so its date format is fixed when the row is filled.
     */
    @ExcelProperty(value = "时间", index = 23)
    private String addTime;

}
