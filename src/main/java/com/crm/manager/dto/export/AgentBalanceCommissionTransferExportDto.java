/*
 * Defines one row of the agent fund-transfer spreadsheet export. EasyExcel writes each field under
 * its header text, in the column given by its index, and reads the values through the accessors
 * that Lombok's @Data generates.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 代理资金转移导出
 */
@Data
public class AgentBalanceCommissionTransferExportDto extends BaseRowModel {
    /**
     * Column order comes from these indexes, which run from 0 to 13 with each used once.
     */
    @ExcelProperty(value = "CID账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "归属编号", index = 1)
    private String PIBNO;
    @ExcelProperty(value = "代理账户", index = 2)
    private String ibNo;
    @ExcelProperty(value = "姓名", index = 3)
    private String name;
    @ExcelProperty(value = "销售编号", index = 4)
    private String withdrawSalesNo;
    @ExcelProperty(value = "转出账户", index = 5)
    private String withdrawIbNo;
    /**
     * This amount is a Float, while the deposit amount in column 8 is a BigDecimal.
     */
    @ExcelProperty(value = "转出金额", index = 6)
    private Float withdrawAmount;
    @ExcelProperty(value = "转入账户", index = 7)
    private String depositIbNo;
    @ExcelProperty(value = "转入金额", index = 8)
    private BigDecimal depositAmount;
    @ExcelProperty(value = "转入账户CID", index = 9)
    private Long depositCId;
    @ExcelProperty(value = "转入账户姓名", index = 10)
    private String depositName;
    @ExcelProperty(value = "转入账户销售编号", index = 11)
    private String depositSalesNo;
    /**
     * The request time is written as text in this pattern rather than as Date's default string.
     */
    @ExcelProperty(value = "申请时间",index =12,format = "yyyy-MM-dd HH:mm:ss" )
    private Date addTime;
    @ExcelProperty(value = "流水号", index = 13)
    private String serial;
}
