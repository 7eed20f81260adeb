/*
 * Excel row for card operation records: the customer's CID and contacts, card number and operation
 * type, each pinned to a column by its index.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class CardOperateRecordExportDto extends BaseRowModel {
    @ExcelProperty(value = "CID 账户", index = 0)
    private Long CID;
    @ExcelProperty(value = "姓名", index = 1)
    private String name;
    @ExcelProperty(value = "邮箱", index = 2)
    private String email;
    @ExcelProperty(value = "手机号", index = 3)
    private String mobile;
    @ExcelProperty(value = "卡号", index = 4)
    private String cardNo;
    @ExcelProperty(value = "操作类型", index = 5)
    private String operateType;
}
