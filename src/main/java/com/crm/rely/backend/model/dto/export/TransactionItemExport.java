/*
 * EasyExcel row model for vault transactions. Every field is a String column, and @ExcelProperty
 * fixes each column's header label and zero-based position, so reordering the fields does not move
 * any column.
 */
package com.crm.rely.backend.model.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class TransactionItemExport extends BaseRowModel {
    @ExcelProperty(value = "交易ID", index = 0)
    private String id;
    @ExcelProperty(value = "方向", index = 1)
    private String direction;
    @ExcelProperty(value = "金额", index = 2)
    private String amount;
    @ExcelProperty(value = "币种", index = 3)
    private String unit;
    @ExcelProperty(value = "状态", index = 4)
    private String status;
    @ExcelProperty(value = "链上交易ID", index = 5)
    private String transactionId;
    /**
     * Index 6 puts the sender ahead of the recipient, while TransactionItemDto declares these two
     * fields the other way round.
     */
    @ExcelProperty(value = "付款地址", index = 6)
    private String senderAddress;
    @ExcelProperty(value = "收款地址", index = 7)
    private String recipientAddress;
}
