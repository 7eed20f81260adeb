/*
 * Excel row for card wallet deposits: the customer's CID and contacts, currency, amount,
 * transaction hash and status, each pinned to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardWalletDepositListExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID 账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "姓名", index = 1)
    private String name;
    @ExcelProperty(value = "邮箱", index = 2)
    private String email;
    @ExcelProperty(value = "手机号", index = 3)
    private String mobile;
    @ExcelProperty(value = "币种", index = 4)
    private String currency;
    @ExcelProperty(value = "金额", index = 5)
    private BigDecimal amount;
    /**
     * The hash is written as plain text in column 6.
     */
    @ExcelProperty(value = "交易哈希", index = 6)
    private String txHash;
    @ExcelProperty(value = "状态", index = 7)
    private String status;
}
