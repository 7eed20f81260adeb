/*
 * Defines one spreadsheet row of a monthly trade activity export as an EasyExcel row model. Each
 * field maps to a fixed column by its ExcelProperty index, with the Chinese text as the header.
 * Lombok generates the accessors and both constructors, and callers fill an instance before it is
 * written.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.NumberFormat;

/**
 * The all-args constructor takes the twenty values in field declaration order, which here matches
 * column indexes 0 to 19. Moving a field therefore shifts every positional constructor call.
 * Equality and hash code ignore the inherited BaseRowModel state.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper= false)
public class TradeActivityMonthlyExportDto extends BaseRowModel {

    /**
     * The index, not the field order, fixes the column position, so indexes must stay unique and
     * contiguous to avoid gaps or collisions.
     */
    @ExcelProperty(value = "未完成数量",index = 0)
    private Integer processingCount;

    @ExcelProperty(value = "完成数量",index = 1)
    private Integer completedCount;

    @ExcelProperty(value = "最大利率",index = 2)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxWinRate;

    @ExcelProperty(value = "最小利率",index = 3)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minWinRate;

    @ExcelProperty(value = "总手数",index = 4)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumVolume;

    @ExcelProperty(value = "最大手数",index = 5)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double maxVolume;

    @ExcelProperty(value = "最小手数",index = 6)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double minVolume;

    @ExcelProperty(value = "入金量",index = 7)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumDeposit;

    @ExcelProperty(value = "出金量",index = 8)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumWithdraw;

    @ExcelProperty(value = "入金人数",index = 9)
    private Integer depositCount;

    /**
     * Rate and share columns are Strings, so any percentage formatting happens before the value is
     * set. The cell holds that text as given.
     */
    @ExcelProperty(value = "入金占比",index = 10)
    private String depoistRate;

    @ExcelProperty(value = "出金人数",index = 11)
    private Integer withdrawalCount;

    @ExcelProperty(value = "出金占比",index = 12)
    private String withdrawalRate;

    @ExcelProperty(value = "官网占比",index = 13)
    private String companyCustom;

    @ExcelProperty(value = "代理占比",index = 14)
    private String agentCustom;

    @ExcelProperty(value = "代理内佣",index = 15)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumRebateAmount;

    @ExcelProperty(value = "代理外佣",index = 16)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumCommissionAmount;

    @ExcelProperty(value = "交易佣金",index = 17)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumTradeCommission;

    @ExcelProperty(value = "销售佣金",index = 18)
    @NumberFormat(style = NumberFormat.Style.NUMBER)
    private Double sumSalesCommission;

    /**
     * The time label is also a String, written as supplied in the last column.
     */
    @ExcelProperty(value = "时间",index = 19)
    private String addTime;


}
