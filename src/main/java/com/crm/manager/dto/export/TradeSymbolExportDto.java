/*
 * Row model for per-symbol trade totals: volume, storage and profit, written as four spreadsheet
 * columns in index order.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes symbol, volume, storage and profit in declaration order, which
 * matches column indexes 0 to 3.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeSymbolExportDto extends BaseRowModel {

    @ExcelProperty(value = "品种", index = 0)
    private String symbol;

    @ExcelProperty(value = "手数", index = 1)
    private Float volume;

    @ExcelProperty(value = "库存费", index = 2)
    private Float storage;

    @ExcelProperty(value = "盈利", index = 3)
    private Float profit;

}
