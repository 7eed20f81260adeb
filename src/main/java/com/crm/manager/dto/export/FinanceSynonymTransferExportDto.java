/*
 * Row model for an EasyExcel export of account-to-account transfers, laid out as source account,
 * amount and destination account in columns 0 to 2.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class FinanceSynonymTransferExportDto extends BaseRowModel {

    @ExcelProperty(value = "转出账户", index = 0)
    private String withdrawLogin;

    @ExcelProperty(value = "金额", index = 1)
    private String amount;

    @ExcelProperty(value = "转入账户", index = 2)
    private String depositLogin;
}
