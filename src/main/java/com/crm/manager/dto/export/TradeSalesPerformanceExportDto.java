/*
 * Describes one row of a sales-performance spreadsheet export with Chinese column headers, each
 * field bound by its ExcelProperty index to a fixed column from 0 to 11. Lombok generates the
 * getters, setters and equality, and the EasyExcel writer reads them through BaseRowModel.
 * getInstance builds a row whose nine numeric columns start at zero, so amounts can be added into
 * it at once.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, equals and hashCode compare only the twelve fields declared here and
 * ignore any BaseRowModel state, so two rows with the same values are equal.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class TradeSalesPerformanceExportDto  extends BaseRowModel {
    /**
     * 入职日期
     */
    @ExcelProperty(value = "入职日期",index = 0)
    private String entryDate;
    /**
     * 销售姓名
     */
    @ExcelProperty(value = "销售姓名",index = 1)
    private String salesName;
    /**
     * 销售编号
     */
    @ExcelProperty(value = "销售编号",index = 2)
    private String ibNo;
    /**
     * 入金金额
     */
    @ExcelProperty(value = "入金金额",index = 3)
    private Float depositAmount;
    /**
     * 出金金额
     */
    @ExcelProperty(value = "出金金额",index = 4)
    private Float withdrawAmount;
    /**
     * 净入金金额
     */
    @ExcelProperty(value = "净入金金额",index = 5)
    private Float worthDepositAmount;

    /**
     * 当月入金金额
     */
    @ExcelProperty(value = "当月入金金额",index = 6)
    private Float curMonthDepositAmount;

    /**
     * 当月出金金额
     */
    @ExcelProperty(value = "当月出金金额",index = 7)
    private Float curMonthdWithdrawAmount;
    /**
     * 当月净入金金额
     */
    @ExcelProperty(value = "当月净入金金额",index = 8)
    private Float curMonthdWorthDepositAmount;
    /**
     * 当月开户数量
     */
    @ExcelProperty(value = "当月开户数量",index = 9)
    private Integer curAddCustomNum;
    /**
     * 平均三个月的毛入金
     */
    @ExcelProperty(value = "平均三个月的毛入金",index = 10)
    private Float monthDepositAmount;
    /**
     * 平均三个月的净入金
     */
    @ExcelProperty(value = " 平均三个月的净入金",index = 11)
    private Float monthdWorthDepositAmount;

    /**
     * Description: 默认初始化
     * @return com.crm.manager.dto.export.TradeSalesPerformanceExportDto
     */
    public static TradeSalesPerformanceExportDto getInstance() {
        // A fresh instance holds null in every boxed field, and adding to a null Float would throw
        // on unboxing.
        TradeSalesPerformanceExportDto dto = new TradeSalesPerformanceExportDto();
        dto.setDepositAmount(0f);
        dto.setWithdrawAmount(0f);
        dto.setWorthDepositAmount(0f);
        dto.setCurMonthDepositAmount(0f);
        dto.setCurMonthdWithdrawAmount(0f);
        dto.setCurMonthdWorthDepositAmount(0f);
        // This is the only Integer column, so it takes an int zero rather than 0f.
        dto.setCurAddCustomNum(0);
        dto.setMonthDepositAmount(0f);
        dto.setMonthdWorthDepositAmount(0f);
        // entryDate, salesName and ibNo stay null here, and the caller must set them for those
        // cells to have text.
        return dto;
    }
}
