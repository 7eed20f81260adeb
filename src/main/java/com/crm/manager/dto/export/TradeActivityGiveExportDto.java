/*
 * Holds one spreadsheet row of trade-activity statistics for an EasyExcel export: account counts,
 * completion counts, win-rate and volume ranges, deposit and withdrawal totals and shares, channel
 * shares and a time label. Each field's ExcelProperty index fixes its column, from 0 to 17, so the
 * fields map one-to-one onto columns in that order. Lombok supplies the accessors and
 * constructors.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.NumberFormat;

/**
 * The all-args constructor takes the fields in declaration order, so adding, removing or
 * reordering a field changes its parameter list and breaks positional callers; column order comes
 * from the index values, not from this order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeActivityGiveExportDto extends BaseRowModel {

    /**
     * mt4账号数
     */
    @ExcelProperty(value = "mt4账号数", index = 0)
    private Integer mt4Count;

    /**
     * mt5账号数量
     */
    @ExcelProperty(value = "mt5账号数量", index = 1)
    private Integer mt5count;

    /**
     * 未完成数量
     */
    @ExcelProperty(value = "未完成数量", index = 2)
    private Integer processingCount;

    /**
     * 完成数量
     */
    @ExcelProperty(value = "完成数量", index = 3)
    private Integer completedCount;

    /**
     * 最大利率
     */
    @ExcelProperty(value = "最大利率", index = 4)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxWinRate;
    /**
     * 最小利率
     */
    @ExcelProperty(value = "最小利率", index = 5)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minWinRate;

    /**
     * 总手数
     */
    @ExcelProperty(value = "总手数", index = 6)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumVolume;
    /**
     * 最大手数
     */
    @ExcelProperty(value = "最大手数", index = 7)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxVolume;
    /**
     * 最小手数
     */
    @ExcelProperty(value = "最小手数", index = 8)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minVolume;

    /**
     * 入金量
     */
    @ExcelProperty(value = "入金量", index = 9)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumDeposit;
    /**
     * 出金量
     */
    @ExcelProperty(value = "出金量", index = 10)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumWithdraw;


    /**
     * 入金人数
     */
    @ExcelProperty(value = "入金人数", index = 11)
    private Integer depositCount;
    /**
     * The deposit share is stored as a String, so the caller must format it before setting it;
     * this column is written exactly as given.
     */
    @ExcelProperty(value = "入金占比", index = 12)
    private String depoistRate;

    /**
     * 出金人数
     */
    @ExcelProperty(value = "出金人数", index = 13)
    private Integer withdrawalCount;
    /**
     * Like depoistRate, this share is a preformatted String and is exported as text rather than as
     * a number.
     */
    @ExcelProperty(value = "出金占比", index = 14)
    private String withdrawalRate;


    /**
     * 官网占比
     */
    @ExcelProperty(value = "官网占比", index = 15)
    private String companyCustom;

    /**
     * 代理占比
     */
    @ExcelProperty(value = "代理占比", index = 16)
    private String agentCustom;

    /**
     * 时间
     */
    @ExcelProperty(value = "时间", index = 17)
    private String addTime;
}
