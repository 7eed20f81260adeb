/*
 * Row model for per-account trade volume exports; each instance is one row with volume split into
 * four categories, plus a commission column and a total.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class TradeVolumeExportDto extends BaseRowModel {

    /**
     * Lombok derives the accessor names from the upper-case field name as written.
     */
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;

    @ExcelProperty(value = "代理编号", index = 1)
    private String ibNo;

    @ExcelProperty(value = "交易账号", index = 2)
    private Long login;

    @ExcelProperty(value = "FX手数", index = 3)
    private Float fxVolume;

    @ExcelProperty(value = "CFD手数", index = 4)
    private Float cfdVolume;

    @ExcelProperty(value = "指数手数", index = 5)
    private Float indexVolume;

    @ExcelProperty(value = "贵金属手数", index = 6)
    private Float metalVolume;

    @ExcelProperty(value = "外返", index = 7)
    private Float commission;

    /**
     * The total is stored as given and is not computed here from the four category volumes.
     */
    @ExcelProperty(value = "合计手数", index = 8)
    private Float sumVolume;

}
