/*
 * Single-column Excel row that holds a CID, typed as a String here.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class CustomCIDExportDto extends BaseRowModel {
    @ExcelProperty("CID")
    private String CID;
}
