/*
 * Maps one agent balance withdrawal row to an EasyExcel sheet; columns follow each field's index,
 * not the order the fields are declared in.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 代理余额提现导出
 *
 */
@Data
public class AgentBalanceWithdrawalExportDto extends BaseRowModel {

    @ExcelProperty(value = "CID", index = 0)
    private Long CID;

    /**
     * Index 2 puts the agent account after the ownership number column, which has index 1.
     */
    @ExcelProperty(value = "代理账户", index = 2)
    private String ibNo;

    @ExcelProperty(value = "归属编号", index = 1)
    private String PIBNO;

    @ExcelProperty(value = "操作方式", index = 3)
    private String balanceTypeName;

    @ExcelProperty(value = "金额", index = 4)
    private BigDecimal amount;

    @ExcelProperty(value = "处理时间", index = 5, format = "yyyy-MM-dd HH:mm:ss")
    private Date approveTime;
}
