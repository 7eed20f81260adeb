/*
 * Excel row for agent balance records: agent number, name, amount, balance, comment and time,
 * under Chinese column headers.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentBalanceRecordExportDto extends BaseRowModel {
    @ExcelProperty("代理编号")
    private String ibNo;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("金额")
    private BigDecimal amount;
    @ExcelProperty("余额")
    private BigDecimal balance;
    @ExcelProperty("备注")
    private String comment;
    /**
     * Written as text in the pattern yyyy-MM-dd HH:mm:ss.
     */
    @ExcelProperty(value = "时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
