/*
 * Single-column Excel row that holds one card number in column 0.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class CardNumberExportDto extends BaseRowModel {
    @ExcelProperty(value = "卡号", index = 0)
    private String cardNumber;
}
