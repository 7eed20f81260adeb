/*
 * Describes the same export row as the Chinese-header version, but with English column headers.
 * Each field keeps the same column index, so both languages share one layout. getInstance likewise
 * starts every numeric column at zero and leaves the three text columns null.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality covers only the twelve fields declared here, not BaseRowModel state, because callSuper
 * is false.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class TradeSalesPerformanceExportEnDto extends BaseRowModel {
    /**
     * 入职日期
     */
    @ExcelProperty(value = "Start Date",index = 0)
    private String entryDate;
    /**
     * 销售姓名
     */
    @ExcelProperty(value = "Name",index = 1)
    private String salesName;
    /**
     * 销售编号
     */
    @ExcelProperty(value = "Sales No",index = 2)
    private String ibNo;
    /**
     * 入金金额
     */
    @ExcelProperty(value = "Gross Deposits Last Week",index = 3)
    private Float depositAmount;
    /**
     * 出金金额
     */
    @ExcelProperty(value = "Withdrawals Last Week ",index = 4)
    private Float withdrawAmount;
    /**
     * 净入金金额
     */
    @ExcelProperty(value = "Net Deposits Last Week",index = 5)
    private Float worthDepositAmount;

    /**
     * 当月入金金额
     */
    @ExcelProperty(value = "Gross Deposits This Month",index = 6)
    private Float curMonthDepositAmount;

    /**
     * 当月出金金额
     */
    @ExcelProperty(value = "Withdrawals This Month",index = 7)
    private Float curMonthdWithdrawAmount;
    /**
     * 当月净入金金额
     */
    @ExcelProperty(value = "Net Deposits This Month ",index = 8)
    private Float curMonthdWorthDepositAmount;
    /**
     * 当月开户数量
     */
    @ExcelProperty(value = "New Clients This Month",index = 9)
    private Integer curAddCustomNum;
    /**
     * 平均三个月的毛入金
     */
    @ExcelProperty(value = "Average Gross Deposits (3 Months) ",index = 10)
    private Float monthDepositAmount;
    /**
     * 平均三个月的净入金
     */
    @ExcelProperty(value = "Average Net Deposits (3 Months)",index = 11)
    private Float monthdWorthDepositAmount;

    /**
     * Description: 默认初始化
     * @return com.crm.manager.dto.export.TradeSalesPerformanceExportEnDto
     */
    public static TradeSalesPerformanceExportEnDto getInstance() {
        // Without the setters below, each numeric field would be null, so summing into it would
        // throw on unboxing.
        TradeSalesPerformanceExportEnDto dto = new TradeSalesPerformanceExportEnDto();
        dto.setDepositAmount(0f);
        dto.setWithdrawAmount(0f);
        dto.setWorthDepositAmount(0f);
        dto.setCurMonthDepositAmount(0f);
        dto.setCurMonthdWithdrawAmount(0f);
        dto.setCurMonthdWorthDepositAmount(0f);
        // The new-client count is an Integer, so it is set to int zero while the amounts use float
        // zero.
        dto.setCurAddCustomNum(0);
        dto.setMonthDepositAmount(0f);
        dto.setMonthdWorthDepositAmount(0f);
        // The start date, name and sales number columns are still null and are left for the caller
        // to fill before the row is written.
        return dto;
    }
}
