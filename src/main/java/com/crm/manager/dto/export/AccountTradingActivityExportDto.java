/*
 * Describes one spreadsheet row of an account trading-activity export: EasyExcel reads each
 * field's @ExcelProperty to place it in the column given by index, 0 to 7, under the Chinese
 * header in value.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

@Data
public class AccountTradingActivityExportDto extends BaseRowModel {
        /** 交易账号 */
    @ExcelProperty(value = "交易账号", index = 0)
    private Long login;
    /** 姓名 */
    @ExcelProperty(value = "姓名", index = 1)
    private String name;
    /** 代理编号 */
    @ExcelProperty(value = "代理编号", index = 2)
    private String ibNo;
    /** 销售编号 */
    @ExcelProperty(value = "销售编号", index = 3)
    private String salesNo;
    /** 最近平仓时间 */
    @ExcelProperty(value = "最近平仓时间", index = 4, format ="yyyy-MM-dd HH:mm:ss")
    private Date ticketTime;
    /** 最近入金时间 */
    @ExcelProperty(value = "最近入金时间", index = 5, format ="yyyy-MM-dd HH:mm:ss")
    private Date depositTime;
    /**
     * Registration time, written with the same second-precision pattern as the other two date
     * columns.
     */
    @ExcelProperty(value = "注册时间", index = 6, format ="yyyy-MM-dd HH:mm:ss")
    private Date registration;
    @ExcelProperty(value = "交易平台", index = 7)
    private String platform;
}
