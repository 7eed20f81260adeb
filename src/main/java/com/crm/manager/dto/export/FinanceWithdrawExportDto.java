package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceWithdrawExportDto extends BaseRowModel {
    @ExcelProperty("交易账户")
    private Long login;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("金额")
    private BigDecimal amount;
    @ExcelProperty("渠道")
    private String channelCode;
    @ExcelProperty("流水号")
    private String serial;
    @ExcelProperty(value = "申请时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
