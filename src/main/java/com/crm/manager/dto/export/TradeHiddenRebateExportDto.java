/*
 * Describes one row of an EasyExcel export of trades and their rebate figures. Each field's
 * @ExcelProperty gives the column header text and a zero-based column index, thirteen columns from
 * 0 to 12. Both time columns are written with the yyyy-MM-dd HH:mm:ss pattern.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

@Data
public class TradeHiddenRebateExportDto extends BaseRowModel {
    /**
     * 订单号
     */
    @ExcelProperty(value = "订单号", index = 0)
    private Long ticket;
    /**
     * 交易账号
     */
    @ExcelProperty(value = "交易账号", index = 1)
    private Long login;
    /**
     * 品种
     */
    @ExcelProperty(value = "品种", index = 2)
    private String symbol;
    /**
     * 开仓时间
     */
    @ExcelProperty(value = "开仓时间", index = 3, format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;
    /**
     * 平仓时间
     */
    @ExcelProperty(value = "平仓时间", index = 4, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;
    /**
     * 客户类型
     */
    @ExcelProperty(value = "账户类型", index = 5)
    private String customTypeName;
    /**
     * 手数
     */
    @ExcelProperty(value = "手数", index = 6)
    private Float volume;
    /**
     * 返点
     */
    @ExcelProperty(value = "返点", index = 7)
    private Float point;
    /**
     * 点值
     */
    @ExcelProperty(value = "点值", index = 8)
    private Float pointValue;
    /**
     * 佣金
     */
    @ExcelProperty(value = "佣金", index = 9)
    private Float rebate;
    /**
     * 介绍人编号
     */
    @ExcelProperty(value = "代理编号", index = 10)
    private String ibNo;
    /**
     * 销售编号
     */
    @ExcelProperty(value = "销售编号", index = 11)
    private String salesNo;
    /**
     * 平台
     */
    @ExcelProperty(value = "交易平台", index = 12)
    private String platform;
}
