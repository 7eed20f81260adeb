/*
 * Holds one EasyExcel row of per-symbol swap settings: symbol name, long swap, short swap and
 * coefficient in columns 0 to 3, all kept as strings.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class RiskSymbolExcelEntity extends BaseRowModel {

    @ExcelProperty(value = "Symbol_name", index = 0)
    private String symbol;

    @ExcelProperty(value = "long_swap_value", index = 1)
    private String longSwap;

    @ExcelProperty(value = "short_swap_value", index = 2)
    private String shortSwap;

    @ExcelProperty(value = "coefficient", index = 3)
    private String coefficient;

}
