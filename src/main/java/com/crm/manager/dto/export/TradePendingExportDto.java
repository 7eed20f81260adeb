package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 交易平台-挂单
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradePendingExportDto extends BaseRowModel {
    /** 订单号 **/
    @ExcelProperty(value = "订单号",index = 0)
    private Long order;
    /** 代理编号 **/
    @ExcelProperty(value = "代理编号",index = 1)
    private String ibNo;
    /** 交易账号 **/
    @ExcelProperty(value = "交易账号",index = 2)
    private Long login;
    /** 品种 **/
    @ExcelProperty(value = "品种",index = 3)
    private String symbol;
    /** 交易类型 **/
    @ExcelProperty(value = "交易类型",index = 4)
    private String cmdName;
    /** 手数 **/
    @ExcelProperty(value = "手数",index = 5)
    private Float volume;
    /** 开仓时间 **/
    @ExcelProperty(value = "开仓时间",index = 6,format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;
    /** 开仓价 **/
    @ExcelProperty(value = "开仓价",index = 7)
    private Float openPrice;
    /** 平仓时间 **/
    @ExcelProperty(value = "平仓时间",index = 8,format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;
    /** 平仓价 **/
    @ExcelProperty(value = "平仓价",index = 9)
    private Float closePrice;
    /** 止损 **/
    @ExcelProperty(value = "止损",index = 10)
    private Float sl;
    /** 止盈 **/
    @ExcelProperty(value = "止盈",index = 11)
    private Float tp;
    /** 盈利 **/
    @ExcelProperty(value = "盈利",index = 12)
    private Float profit;
    /** 库存费 **/
    @ExcelProperty(value = "库存费",index = 13)
    private Float storage;
    /** 总盈利 **/
    @ExcelProperty(value = "总盈利",index = 14)
    private Float totalProfit;
    /** 交易平台 **/
    @ExcelProperty(value = "交易平台",index = 15)
    private String platform;

}
