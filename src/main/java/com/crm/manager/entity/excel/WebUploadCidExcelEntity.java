/*
 * Holds one EasyExcel row of customer identity data: CID, name, country code, and the Chinese and
 * English country names in columns 0 to 4, all kept as strings.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class WebUploadCidExcelEntity extends BaseRowModel {

    @ExcelProperty(value = "CID", index = 0)
    private String CID;

    @ExcelProperty(value = "姓名", index = 1)
    private String name;

    @ExcelProperty(value = "国家(CODE)", index = 2)
    private String country;

    @ExcelProperty(value = "国家名称(中文)", index = 3)
    private String countryName;

    @ExcelProperty(value = "国家名称(英文)", index = 4)
    private String countryEnName;
}
