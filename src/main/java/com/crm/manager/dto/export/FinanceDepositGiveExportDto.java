/*
 * Defines one spreadsheet row for an EasyExcel export of deposit records. Each field maps to a
 * column by its index, from 0 to 9, and takes its header text from value. Lombok's @Data supplies
 * the accessors the writer reads.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

@Data
public class FinanceDepositGiveExportDto extends BaseRowModel {

    @ExcelProperty(value = "CID", index = 0)
    private String CID;

    @ExcelProperty(value = "归属编号", index = 1)
    private String PIBNO;

    @ExcelProperty(value = "销售编号", index = 2)
    private String salesNo;

    @ExcelProperty(value = "平台", index = 3)
    private String platform;

    @ExcelProperty(value = "交易账户", index = 4)
    private Long login;

    @ExcelProperty(value = "用户名称", index = 5)
    private String name;

    @ExcelProperty(value = "流水号", index = 6)
    private String serial;

    /**
     * Written as the stored integer. The 0/1/2 meanings appear only in the header text and are not
     * translated here.
     */
    @ExcelProperty(value = "manager入金状态(0未入金 1入金中 2已入金)", index = 7)
    private Integer depositStatus;

    @ExcelProperty(value = "manager订单号", index = 8)
    private String depositTicket;

    /**
     * The format pattern turns the Date into text such as 2024-01-05 09:30:00 in the cell.
     */
    @ExcelProperty(value = "申请时间", index = 9, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
