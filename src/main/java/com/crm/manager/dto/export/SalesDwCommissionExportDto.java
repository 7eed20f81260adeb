/*
 * Describes one row of an EasyExcel sheet. Each field's annotation fixes its header text and a
 * zero-based column index, so columns 0 to 7 follow declaration order. Rows are built either with
 * the no-argument constructor and Lombok setters, or with the eight-argument constructor.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.beans.ConstructorProperties;
import java.util.Date;

@Data
@NoArgsConstructor
public class SalesDwCommissionExportDto extends BaseRowModel {

    @ExcelProperty(value = {"销售编号"}, index = 0)
    private String salesNo;
    @ExcelProperty(value = {"团队长编号"}, index = 1)
    private String salesLeaderNo;
    @ExcelProperty(value = {"交易账号"}, index = 2)
    private Long login;
    @ExcelProperty(value = {"平台"}, index = 3)
    private String platform;
    @ExcelProperty(value = {"订单编号"}, index = 4)
    private Long ticket;
    /**
     * The pattern writes the timestamp as year-month-day, then hours, minutes and seconds on a
     * 24-hour clock.
     */
    @ExcelProperty(value = {"订单时间"}, index = 5, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;
    @ExcelProperty(value = {"金额"}, index = 6)
    private Float amount;
    @ExcelProperty(value = {"明细类型"}, index = 7)
    private String dwTypeName;

    /**
     * The names are listed in the same order as the parameters, so tools that bind by property
     * name can call this constructor. Reordering one list without the other would put values in
     * the wrong fields.
     */
    @ConstructorProperties({"salesNo", "salesLeaderNo", "login", "platform", "ticket", "closeTime", "amount",
            "dwTypeName"})
    public SalesDwCommissionExportDto(String salesNo, String salesLeaderNo, Long login, String platform, Long ticket,
            Date closeTime, Float amount, String dwTypeName) {
        this.salesNo = salesNo;
        this.salesLeaderNo = salesLeaderNo;
        this.login = login;
        this.platform = platform;
        this.ticket = ticket;
        this.closeTime = closeTime;
        this.amount = amount;
        this.dwTypeName = dwTypeName;
    }
}
