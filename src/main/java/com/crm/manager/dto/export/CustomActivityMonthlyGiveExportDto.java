/*
 * Describes one spreadsheet row for EasyExcel. Each field's @ExcelProperty gives its header text
 * and zero-based column index, so a list of these objects is written as columns 0 to 13. Lombok
 * @Data supplies the getters and setters through which the library reads and fills the values.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class CustomActivityMonthlyGiveExportDto extends BaseRowModel {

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

    @ExcelProperty(value = "状态",index = 5)
    private String status;

    @ExcelProperty(value = "礼品状态",index = 6)
    private String giveStatus;

    /**
     * The time fields are plain strings, so they appear in the sheet exactly as the caller
     * formatted them, with no date conversion applied by this model.
     */
    @ExcelProperty(value = "添加时间",index = 7)
    private String addTime;

    @ExcelProperty(value = "礼品申请时间",index = 8)
    private String applyTime;

    @ExcelProperty(value = "发放时间",index = 9)
    private String grantTime;

    @ExcelProperty(value = "礼品编号",index = 10)
    private String giveCode;

    @ExcelProperty(value = "礼品名称",index = 11)
    private String giveName;

    @ExcelProperty(value = "收获地址",index = 12)
    private String giveAddress;

    @ExcelProperty(value = "联系电话",index = 13)
    private String givePhone;

}
