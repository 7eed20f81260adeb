/*
 * Row model for an exported list of CIDs with holder name and country.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class WebUploadCidExportDto extends BaseRowModel {

    /**
     * This CID is a String, unlike the Long CID in the volume export.
     */
    @ExcelProperty(value = "CID", index = 0)
    private String CID;

    @ExcelProperty(value = "姓名", index = 1)
    private String name;

    /**
     * Country code and its Chinese and English names fill three separate columns, indexes 2 to 4.
     */
    @ExcelProperty(value = "国家(CODE)", index = 2)
    private String country;

    @ExcelProperty(value = "国家名称(中文)", index = 3)
    private String countryName;

    @ExcelProperty(value = "国家名称(英文)", index = 4)
    private String countryEnName;

}
