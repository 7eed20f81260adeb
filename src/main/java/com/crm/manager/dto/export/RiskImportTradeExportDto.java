package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.Data;

@Data
public class RiskImportTradeExportDto extends BaseRowModel {
    @ExcelProperty(value = "order", index = 0)
    private String order;
    @ExcelProperty(value = "login", index = 1)
    private String login;
    @ExcelProperty(value = "openTime(yyyy.MM.dd HH:mm:ss)", index = 2)
    private String openTime;
    @ExcelProperty(value = "cmd", index = 3)
    private String cmd;
    @ExcelProperty(value = "volume", index = 4)
    private String volume;
    @ExcelProperty(value = "symbol", index = 5)
    private String symbol;
    @ExcelProperty(value = "openPrice", index = 6)
    private String openPrice;
    @ExcelProperty(value = "sl", index = 7)
    private String sl;
    @ExcelProperty(value = "tp", index = 8)
    private String tp;
    @ExcelProperty(value = "closeTime(yyyy.MM.dd HH:mm:ss)", index = 9)
    private String closeTime;
    @ExcelProperty(value = "closePrice", index = 10)
    private String closePrice;
    @ExcelProperty(value = "commission", index = 11)
    private String commission;
    @ExcelProperty(value = "taxes", index = 12)
    private String taxes;
    @ExcelProperty(value = "storage", index = 13)
    private String storage;
    @ExcelProperty(value = "profit", index = 14)
    private String profit;
    @ExcelProperty(value = "comment", index = 15)
    private String comment;
}
