/*
 * Model of one spreadsheet row for an export of agent balance transfers. The Excel writer turns
 * each instance into a row, placing every field in the column given by its index (0 to 13) under
 * the given header text. Lombok's @Data generates the getters the writer reads values through.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class AgentBalanceTransferExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID账户",index = 0)
    private Long CID;

    @ExcelProperty(value = "归属编号",index = 1)
    private String PIBNO;

    @ExcelProperty(value = "代理账户",index = 2)
    private String ibNo;

    @ExcelProperty(value = "姓名",index = 3)
    private String withdrawName;

    @ExcelProperty(value = "转出账户",index = 4)
    private String withdrawIbNo;

    @ExcelProperty(value = "金额",index = 5)
    private Float amount;

    @ExcelProperty(value = "转入账户",index = 6)
    private Long depositLogin;

    @ExcelProperty(value = "入金金额（平台）",index = 7)
    private BigDecimal depositAmount;

    /**
     * The format pattern tells the writer how to render this Date: four-digit year, then month,
     * day, 24-hour time and seconds.
     */
    @ExcelProperty(value = "申请时间",index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;

    @ExcelProperty(value = "销售-转出代理账户",index = 9)
    private String withdrawSalesNo;

    @ExcelProperty(value = "转入账户姓名",index = 10)
    private String depositName;

    @ExcelProperty(value = "销售-转入账户", index = 11)
    private String depositSalesNo;

    @ExcelProperty(value = "平台-转入账户", index = 12)
    private String depositPlatform;

    /**
     * Indexes 0 to 13 are all in use, so a new column needs index 14 or a shift of the later ones.
     */
    @ExcelProperty(value = "流水号", index = 13)
    private String serial;


}
