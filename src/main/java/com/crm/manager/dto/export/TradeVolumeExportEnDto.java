/*
 * Row model for an English-headed trade volume export, with one row per trading account. EasyExcel
 * takes each column's title from the annotation value and fixes its position from the index, so
 * reordering fields leaves the sheet layout unchanged.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class TradeVolumeExportEnDto extends BaseRowModel {

    @ExcelProperty(value = "CID", index = 0)
    private Long CID;

    @ExcelProperty(value = "Affiliation Code", index = 1)
    private String ibNo;

    @ExcelProperty(value = "Trading Account", index = 2)
    private Long login;

    @ExcelProperty(value = "FX Lots", index = 3)
    private Float fxVolume;

    @ExcelProperty(value = "CFD Lots", index = 4)
    private Float cfdVolume;

    @ExcelProperty(value = "Indices Lots", index = 5)
    private Float indexVolume;

    @ExcelProperty(value = "Precious Metal Lots", index = 6)
    private Float metalVolume;

    /**
     * Index 7 places the commission between the per-category lot columns and the total.
     */
    @ExcelProperty(value = "Additional Mark-up Commission", index = 7)
    private Float commission;

    @ExcelProperty(value = "Total Lots", index = 8)
    private Float sumVolume;
}
