package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Describes one row of the agent balance withdrawal export. EasyExcel places each field in the
 * column set by its index, and Lombok supplies the accessors.
 */
@Data
public class AgentBalanceWithdrawaExportlDto extends BaseRowModel {


    @ExcelProperty(value = "CID账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "归属编号", index = 2)
    private String pIbNo;
    @ExcelProperty(value = "代理账户", index = 3)
    private String ibNo;
    @ExcelProperty(value = "操作方式", index = 4)
    private String balanceTypeName;
    @ExcelProperty(value = "金额", index = 5)
    private BigDecimal amount;
    /**
     * The processing date in column 6 is formatted with this date-time pattern.
     */
    @ExcelProperty(value = "处理日期",index = 6,format = "yyyy-MM-dd HH:mm:ss")
    private Date approveTime;

}
