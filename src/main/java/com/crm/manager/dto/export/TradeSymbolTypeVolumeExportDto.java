/*
 * Maps one row of an EasyExcel sheet summarising trades by symbol type: the type name, then
 * volume, storage and profit as floats in columns 0 to 3.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

/**
 * 品种类型手数导出
 *
 */
@Data
public class TradeSymbolTypeVolumeExportDto extends BaseRowModel {
    @ExcelProperty(value = "品种类型", index = 0)
    private String symbolTypeName;
    @ExcelProperty(value = "手数", index = 1)
    private Float volume;
    @ExcelProperty(value = "库存", index = 2)
    private Float storage;
    @ExcelProperty(value = "盈利", index = 3)
    private Float profit;
}
