package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;


@Data
public class SysApproveEmailExcelEntity extends BaseRowModel {
    @ExcelProperty(value = "邮箱", index = 0)
    private String email;
}
