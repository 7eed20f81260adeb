package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class WebActivityOcExcelEntity extends BaseRowModel {
    @ExcelProperty(value = "姓名", index = 0)
    private String name;
    @ExcelProperty(value = "邮箱", index = 1)
    private String email;
    @ExcelProperty(value = "电话", index = 2)
    private String phone;
    @ExcelProperty(value = "国家", index = 3)
    private String country;
    @ExcelProperty(value = "备注", index = 4)
    private String remark;
}
