/*
 * Describes a single-column EasyExcel row whose only cell, at index zero, is filled from the CID
 * field.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class SysApproveEmailExportDto extends BaseRowModel {
    @ExcelProperty(value = "邮箱", index = 0)
    private String CID;
}
