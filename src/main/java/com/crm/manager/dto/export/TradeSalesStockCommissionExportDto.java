/*
 * Row model for a spreadsheet export of sales, account and commission data, one instance per row;
 * EasyExcel places each annotated field in the column given by its index, using the annotation
 * value as header text.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

/**
 * Lombok generates the getters and setters that EasyExcel uses to read each field when writing a
 * row.
 */
@Data
public class TradeSalesStockCommissionExportDto extends BaseRowModel {

    @ExcelProperty(value = "销售编号", index = 0)
    private String salesNo;

    @ExcelProperty(value = "交易账号", index = 1)
    private Long login;

    @ExcelProperty(value = "品种类型", index = 2)
    private String symbolTypeName;

    /**
     * Volume, open price and commission are single-precision Float values, so they are written
     * with float precision.
     */
    @ExcelProperty(value = "手数", index = 3)
    private Float volume;

    @ExcelProperty(value = "开仓价", index = 4)
    private Float openPrice;

    @ExcelProperty(value = "佣金", index = 5)
    private Float commission;
}
