/*
 * Row model for deposit, withdrawal and credit rows read from a spreadsheet, each field tagged
 * with its column header text. Every value is held as a String, so amounts and the close time must
 * be parsed by whatever consumes the row.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class TradeDwImportEntity extends BaseRowModel {

    @ExcelProperty("订单号")
    private String ticket;

    @ExcelProperty("交易账号")
    private String login;

    @ExcelProperty("存款")
    private String deposit;

    @ExcelProperty("取款")
    private String withdrawal;

    @ExcelProperty("信用")
    private String credit;

    @ExcelProperty("时间")
    private String closeTime;

    @ExcelProperty("交易平台")
    private String platform;

    @ExcelProperty("代理编号")
    private String ibNo;

    @ExcelProperty("销售编号")
    private String salesNo;

    @ExcelProperty("备注")
    private String note;

    @ExcelProperty("注释")
    private String comment;

}
