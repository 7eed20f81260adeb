/*
 * EasyExcel row model with ten columns, indices 0 to 9. Each field's @ExcelProperty index, not the
 * order of declaration, fixes its column position.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class  CustomActivitySurplusGiveExportDto extends BaseRowModel {

    @ExcelProperty(value = "CID",index = 0)
    private Long CID;

    /**
     * Held as a Long like CID, so the account number is written as a numeric cell rather than
     * text.
     */
    @ExcelProperty(value = "交易账户",index = 1)
    private Long login;

    @ExcelProperty(value = "平台",index = 2)
    private String platform;

    @ExcelProperty(value = "入金量",index = 3)
    private BigDecimal needAmount;

    @ExcelProperty(value = "标准手数",index = 4)
    private BigDecimal needVolume;

    @ExcelProperty(value = "奖金",index = 5)
    private BigDecimal amount;

    @ExcelProperty(value = "完成手数",index = 6)
    private BigDecimal completeVolume;

    @ExcelProperty(value = "入金金额",index = 7)
    private BigDecimal depositAmount;

    @ExcelProperty(value = "状态",index = 8)
    private String status;

    /**
     * Lombok derives getAddtime and setAddtime from this lower-case name, unlike addTime in the
     * monthly export.
     */
    @ExcelProperty(value = "添加时间",index = 9)
    private String addtime;

}
