/*
 * Excel row for activity dollar records: CID, amount, status, and add and end times, each pinned
 * to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class CustomActivityDollarExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;
    @ExcelProperty(value = "金额", index = 1)
    private BigDecimal amount;
    @ExcelProperty(value = "状态", index = 2)
    private String status;
    /**
     * Both times are Strings, so they are written as given, with no date format.
     */
    @ExcelProperty(value = "添加时间", index = 3)
    private String addTime;
    @ExcelProperty(value = "结束时间", index = 4)
    private String endTime;
}
