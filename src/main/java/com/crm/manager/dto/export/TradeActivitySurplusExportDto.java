/*
 * Describes one row of a trade activity summary spreadsheet. Each field is tied by its
 * ExcelProperty index to a fixed column with a Chinese header, and the class extends EasyExcel's
 * BaseRowModel so it can serve as a row model. Lombok generates the accessors, a no-arg
 * constructor and an all-args constructor.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.NumberFormat;

/**
 * The all-args constructor takes its 23 arguments in field declaration order, which here matches
 * column indexes 0 to 22, so reordering or inserting a field changes every positional call.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeActivitySurplusExportDto extends BaseRowModel {


    /**
     * Column position comes from the index, not field order; indexes run 0 to 22 without gaps, so
     * a new column needs its own unique index.
     */
    @ExcelProperty(value = "mt4账号数", index = 0)
    private Integer mt4Count;

    @ExcelProperty(value = "mt5账号数量", index = 1)
    private Integer mt5count;

    @ExcelProperty(value = "未完成数量", index = 2)
    private Integer processingCount;

    @ExcelProperty(value = "完成数量", index = 3)
    private Integer completedCount;

    @ExcelProperty(value = "最大利率", index = 4)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxWinRate;

    @ExcelProperty(value = "最小利率", index = 5)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minWinRate;

    @ExcelProperty(value = "总手数", index = 6)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumVolume;

    @ExcelProperty(value = "最大手数", index = 7)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxVolume;

    @ExcelProperty(value = "最小手数", index = 8)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minVolume;

    @ExcelProperty(value = "赠金金额", index = 9)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumAmount;

    @ExcelProperty(value = "入金量", index = 10)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumDeposit;

    @ExcelProperty(value = "出金量", index = 11)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumWithdraw;

    @ExcelProperty(value = "入金人数", index = 12)
    private Integer depositCount;

    /**
     * Ratio columns are Strings, so they are written exactly as set, for example "12.5%", with no
     * numeric formatting from this class.
     */
    @ExcelProperty(value = "入金占比", index = 13)
    private String depoistRate;

    @ExcelProperty(value = "出金人数", index = 14)
    private Integer withdrawalCount;

    @ExcelProperty(value = "出金占比", index = 15)
    private String withdrawalRate;
    /**
     * Official-site and agent shares are likewise plain text values.
     */
    @ExcelProperty(value = "官网占比", index = 16)
    private String companyCustom;
    @ExcelProperty(value = "代理占比", index = 17)
    private String agentCustom;

    @ExcelProperty(value = "代理内佣", index = 18)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumRebateAmount;

    @ExcelProperty(value = "代理外佣", index = 19)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumCommissionAmount;

    @ExcelProperty(value = "交易佣金", index = 20)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumTradeCommission;

    @ExcelProperty(value = "销售佣金", index = 21)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumSalesCommission;
    /**
     * The time is held as a preformatted string in the last column, index 22.
     */
    @ExcelProperty(value = "时间", index = 22)
    private String addTime;



}
