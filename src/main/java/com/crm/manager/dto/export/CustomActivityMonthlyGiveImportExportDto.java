/*
 * Row model for an EasyExcel sheet with six columns: the first five match
 * CustomActivityMonthlyGiveExportDto by header and index, and a level column at index 5 holds an
 * Integer instead of that class's status and gift columns.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class CustomActivityMonthlyGiveImportExportDto extends BaseRowModel {

    @ExcelProperty(value = "CID",index = 0)
    private Long CID;

    @ExcelProperty(value = "入金量",index = 1)
    private BigDecimal needAmount;

    @ExcelProperty(value = "手数要求",index = 2)
    private BigDecimal needVolume;

    @ExcelProperty(value = "完成手数",index = 3)
    private BigDecimal completeVolume;

    @ExcelProperty(value = "入金金额",index = 4)
    private BigDecimal depositAmount;

    @ExcelProperty(value = "档位",index = 5)
    private Integer level;

}
