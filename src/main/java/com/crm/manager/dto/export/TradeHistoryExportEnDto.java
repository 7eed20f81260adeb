/*
 * Describes one row of an EasyExcel export of trade history with English headers. Each field's
 * @ExcelProperty sets the header text and a zero-based column index: seventeen columns from 0 to
 * 16, running from order number to platform. Open and close times are written as yyyy-MM-dd
 * HH:mm:ss. A row can be filled field by field through the Lombok setters or in one call through
 * the all-arguments constructor.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The all-arguments constructor takes its parameters in field declaration order, which here
 * matches the column indices, so new TradeHistoryExportEnDto(order, ibNo, login, symbol, ...)
 * fills columns 0, 1, 2 and 3 in turn. Adding, removing or reordering a field changes that
 * signature for every caller, while the no-arguments constructor lets a row start empty and be set
 * afterwards.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class TradeHistoryExportEnDto extends BaseRowModel {
    /**
     * 订单号
     */
    @ExcelProperty(value = "Order Number", index = 0)
    private Long order;
    /**
     * 代理编号
     */
    @ExcelProperty(value = "Affiliation Code", index = 1)
    private String ibNo;
    /**
     * 交易账号
     */
    @ExcelProperty(value = "Trading Account", index = 2)
    private Long login;
    /**
     * 产品名
     */
    @ExcelProperty(value = "Varieties", index = 3)
    private String symbol;
    /**
     * 订单类型
     */
    @ExcelProperty(value = "Type", index = 4)
    private String cmdName;
    /**
     * 手数
     */
    @ExcelProperty(value = "Lots", index = 5)
    private Float volume;
    /**
     * 开仓时间
     */
    @ExcelProperty(value = "Opening Time", index = 6, format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;
    /**
     * 开仓价格
     */
    @ExcelProperty(value = "Opening Price", index = 7)
    private Float openPrice;
    /**
     * 平仓时间
     */
    @ExcelProperty(value = "Closing Time", index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;
    /**
     * 平仓价格
     */
    @ExcelProperty(value = "Closing Price", index = 9)
    private Float closePrice;
    /**
     * 止损价格
     */
    @ExcelProperty(value = "Stop Loss", index = 10)
    private Float sl;
    /**
     * 获利价格
     */
    @ExcelProperty(value = "Take Profit", index = 11)
    private Float tp;
    /**
     * 盈亏
     */
    @ExcelProperty(value = "Profit/Loss", index = 12)
    private Float profit;
    /**
     * 佣金
     */
    @ExcelProperty(value = "Commission", index = 13)
    private Float commission;
    /**
     * 库存费
     */
    @ExcelProperty(value = "Storage", index = 14)
    private Float storage;
    /**
     * 总盈亏
     */
    @ExcelProperty(value = "Total Profit/Loss", index = 15)
    private Float totalProfit;
    /**
     * 平台
     */
    @ExcelProperty(value = "Trading Platform", index = 16)
    private String platform;

}
