/*
 * Defines one spreadsheet row for exporting a transfer between two accounts, written through
 * EasyExcel. Each field's @ExcelProperty gives its header text and zero-based column index, and
 * Lombok @Data supplies the accessors the writer reads. Amounts are BigDecimal, so written values
 * keep their exact decimal scale.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class FinanceTransferExportDto extends BaseRowModel {

    @ExcelProperty(value = "CID", index = 0)
    private String CID;
    @ExcelProperty(value = "归属编号", index = 1)
    private String ibNo;
    @ExcelProperty(value = "姓名", index = 2)
    private String name;
    @ExcelProperty(value = "转出账户", index = 3)
    private Long withdrawLogin;
    @ExcelProperty(value = "金额", index = 4)
    private BigDecimal amount;
    @ExcelProperty(value = "转入账户", index = 5)
    private Long depositLogin;
    @ExcelProperty(value = "入金金额（平台）", index = 6)
    private BigDecimal depositAmount;
    @ExcelProperty(value = "出金金额（平台）", index = 7)
    private BigDecimal withdrawAmount;
    /**
     * The format pattern sets how this Date is written as text: four-digit year, two-digit month,
     * day, hour, minute and second, with the hour on a 24-hour clock.
     */
    @ExcelProperty(value = "申请时间", index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
    @ExcelProperty(value = "销售", index = 9)
    private String salesNo;
    @ExcelProperty(value = "平台-转出账户", index = 10)
    private String withdrawPlatform;
    @ExcelProperty(value = "平台-转入账户", index = 11)
    private String depositPlatform;
    @ExcelProperty(value = "流水号", index = 12)
    private String serial;

}
