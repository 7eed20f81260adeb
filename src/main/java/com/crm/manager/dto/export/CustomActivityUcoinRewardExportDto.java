/*
 * Excel row for U-coin rewards: CID, trading account, U-coin amount, status and add time, each
 * pinned to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityUcoinRewardExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;
    @ExcelProperty(value = "交易账户", index = 1)
    private Long login;
    @ExcelProperty(value = "U币", index = 2)
    private BigDecimal amount;
    @ExcelProperty(value = "状态", index = 3)
    private String status;
    /**
     * The one column in this row that has both an index and a date pattern.
     */
    @ExcelProperty(value = "添加时间", index = 4, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
