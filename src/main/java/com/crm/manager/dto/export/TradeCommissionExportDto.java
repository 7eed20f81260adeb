package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 交易佣金Excel导出对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeCommissionExportDto extends BaseRowModel {

    /**
     * 订单号
     */
    @ExcelProperty(value = "订单号", index = 0)
    private Long ticket;

    /**
     * CID
     */
    @ExcelProperty(value = "CID", index = 1)
    private Long CID;

    /**
     * 代理编号
     */
    @ExcelProperty(value = "代理编号", index = 2)
    private String ibNo;

    /**
     * 上级代理编号
     */
    @ExcelProperty(value = "上级代理编号", index = 3)
    private String PIBNO;

    /**
     * 交易账号
     */
    @ExcelProperty(value = "交易账号", index = 4)
    private Long login;

    /**
     * 品种
     */
    @ExcelProperty(value = "品种", index = 5)
    private String symbol;

    /**
     * 品种类型名称
     */
    @ExcelProperty(value = "品种类型", index = 6)
    private String symbolTypeName;

    /**
     * 手数
     */
    @ExcelProperty(value = "手数", index = 7)
    private Float volume;

    /**
     * 开仓时间
     */
    @ExcelProperty(value = "开仓时间", index = 8, format = "yyyy-MM-dd HH:mm:ss")
    private Date openTime;

    /**
     * 平仓时间
     */
    @ExcelProperty(value = "平仓时间", index = 9, format = "yyyy-MM-dd HH:mm:ss")
    private Date closeTime;

    /**
     * 组别
     */
    @ExcelProperty(value = "组别", index = 10)
    private String group;

    /**
     * 组别类型名称
     */
    @ExcelProperty(value = "组别类型", index = 11)
    private String groupTypeName;

    /**
     * 内返返点
     */
    @ExcelProperty(value = "内返返点", index = 12)
    private Float rebatePoint;

    /**
     * 内返佣金
     */
    @ExcelProperty(value = "内返佣金", index = 13)
    private Float rebateAmount;

    /**
     * 外返返点
     */
    @ExcelProperty(value = "外返返点", index = 14)
    private Float commissionPoint;

    /**
     * 外返佣金
     */
    @ExcelProperty(value = "外返佣金", index = 15)
    private Float commissionAmount;

    /**
     * PAMM手续费
     */
    @ExcelProperty(value = "PAMM手续费", index = 16)
    private Float pammCharge;

    /**
     * 销售编号
     */
    @ExcelProperty(value = "销售编号", index = 17)
    private String salesNo;
}
