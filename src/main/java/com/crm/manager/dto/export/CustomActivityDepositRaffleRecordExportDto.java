/*
 * Excel row for deposit raffle draws: CID, agent and sales numbers, email, name, prize and draw
 * time, under Chinese headers.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityDepositRaffleRecordExportDto extends BaseRowModel {
    @ExcelProperty("CID")
    private Long CID;
    @ExcelProperty("代理编号")
    private String ibNo;
    /**
     * Here the PIBNO column is headed as the sales number.
     */
    @ExcelProperty("销售编号")
    private String PIBNO;
    @ExcelProperty("邮箱")
    private String email;
    @ExcelProperty("名称")
    private String name;
    @ExcelProperty("奖品")
    private String prize;
    @ExcelProperty(value = "抽奖时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
