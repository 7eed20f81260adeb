/*
 * Holds one EasyExcel row of a transfer sheet: the source login in column 0, the amount in column
 * 1 and the destination login in column 2, all kept as text.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class FinanceSynonymTransferExcelEntity extends BaseRowModel {

    @ExcelProperty(value = "转出账户", index = 0)
    private String withdrawLogin;

    @ExcelProperty(value = "金额", index = 1)
    private String amount;

    @ExcelProperty(value = "转入账户", index = 2)
    private String depositLogin;

}
