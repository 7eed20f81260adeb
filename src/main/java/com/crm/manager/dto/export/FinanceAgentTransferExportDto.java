/*
 * Model of one spreadsheet row for an export of finance-side agent transfers, with 16 columns
 * (indexes 0 to 15). Each row pairs a withdrawing account with a depositing one: separate CID,
 * name, login, salesperson and platform columns for each side. The Excel writer reads fields
 * through the getters generated by @Data and places each at its index under the given header.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class FinanceAgentTransferExportDto extends BaseRowModel {
    @ExcelProperty(value = "出金CID账户",index = 0)
    private Long withdrawCID;

    @ExcelProperty(value = "归属编号",index = 1)
    private String PIBNO;

    @ExcelProperty(value = "出金姓名",index = 2)
    private String withdrawName;

    @ExcelProperty(value = "转出账户",index = 3)
    private Long withdrawLogin;

    /**
     * The transfer amount, with separate platform-side deposit and withdrawal amounts at indexes 8
     * and 9; all three use BigDecimal.
     */
    @ExcelProperty(value = "金额",index = 4)
    private BigDecimal amount;

    @ExcelProperty(value = "入金CID账户",index = 5)
    private Long depositCID;

    @ExcelProperty(value = "入金姓名",index = 6)
    private String depositName;

    @ExcelProperty(value = "转入账户",index = 7)
    private Long depositLogin;

    @ExcelProperty(value = "入金金额（平台）",index = 8)
    private BigDecimal depositAmount;

    @ExcelProperty(value = "出金金额（平台）",index = 9)
    private BigDecimal withdrawAmount;

    /**
     * The format pattern renders the date with a four-digit year and a 24-hour time down to
     * seconds.
     */
    @ExcelProperty(value = "申请时间",index = 10, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;

    @ExcelProperty(value = "销售-转出账户",index = 11)
    private String withdrawSalesNo;

    @ExcelProperty(value = "销售-转入账户", index = 12)
    private String depositSalesNo;

    @ExcelProperty(value = "平台-转出账户", index = 13)
    private String withdrawPlatform;

    @ExcelProperty(value = "平台-转入账户", index = 14)
    private String depositPlatform;
    
    /**
     * Indexes 0 to 15 are all taken, so a new column needs index 16 or a shift of the later
     * fields.
     */
    @ExcelProperty(value = "流水号", index = 15)
    private String serial;

}
