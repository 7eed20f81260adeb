/*
 * Excel row for card recharges: the customer's CID and contacts, order and card numbers, amount,
 * fee, status, recharge method and review status, each pinned to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardRechargeListExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID 账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "姓名", index = 1)
    private String name;
    @ExcelProperty(value = "邮箱", index = 2)
    private String email;
    @ExcelProperty(value = "手机号", index = 3)
    private String mobile;
    @ExcelProperty(value = "订单号", index = 4)
    private String orderNo;
    @ExcelProperty(value = "卡号", index = 5)
    private String cardNo;
    /**
     * Amount and fee are separate BigDecimal columns, 6 and 7; the sheet does not add them
     * together.
     */
    @ExcelProperty(value = "充值金额", index = 6)
    private BigDecimal amount;
    @ExcelProperty(value = "手续费", index = 7)
    private BigDecimal fee;
    @ExcelProperty(value = "状态", index = 8)
    private String status;
    @ExcelProperty(value = "充值方式", index = 9)
    private String rechargeType;
    @ExcelProperty(value = "审核状态", index = 10)
    private String approveStatus;
}
