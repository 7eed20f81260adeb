/*
 * Describes one spreadsheet row for an EasyExcel export of per-login deposit, withdrawal and
 * credit amounts, where each field becomes the column at its annotated index under the
 * annotation's header text, with Lombok supplying accessors and constructors.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class TradeDwExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;

    @ExcelProperty(value = "上级编号", index = 1)
    private String pIbNo;

    @ExcelProperty(value = "代理编号", index = 2)
    private String ibNo;

    @ExcelProperty(value = "交易账号", index = 3)
    private Long login;

    @ExcelProperty(value = "存款", index = 4)
    private Float deposit;

    @ExcelProperty(value = "取款", index = 5)
    private Float withdrawal;

    @ExcelProperty(value = "信用", index = 6)
    private Float credit;

    @ExcelProperty(value = "时间", index = 7, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;

    @ExcelProperty(value = "销售编号", index = 8)
    private String salesNo;
}
