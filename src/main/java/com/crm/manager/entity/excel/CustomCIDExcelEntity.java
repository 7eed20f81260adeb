/*
 * Row model for a spreadsheet with one column headed CID, mapped to the CID field.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class CustomCIDExcelEntity extends BaseRowModel {

    @ExcelProperty(value = "CID")
    private String CID;
}
