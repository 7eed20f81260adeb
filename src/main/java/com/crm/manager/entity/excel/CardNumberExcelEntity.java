package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class CardNumberExcelEntity extends BaseRowModel {
    @ExcelProperty(value = "卡号")
    private String cardNumber;
}
