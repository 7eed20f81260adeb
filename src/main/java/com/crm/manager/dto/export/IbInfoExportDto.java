package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class IbInfoExportDto extends BaseRowModel {
    @ExcelProperty("CID")
    private Long CID;
    @ExcelProperty("归属编号")
    private String PIBNO;
    @ExcelProperty("代理编号")
    private String ibNo;
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("邮箱")
    private String email;
    @ExcelProperty("余额")
    private BigDecimal balance;
    @ExcelProperty(value = "注册时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
