package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.format.annotation.NumberFormat;

/** 入金赠金导出dto */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeActivityDepositGiveExportDto extends BaseRowModel {

    /** mt4账号数 */
    @ExcelProperty(value = "mt4账号数",index = 0)
    private Integer mt4Count;
    /** mt5账号数量 */
    @ExcelProperty(value = "mt5账号数量",index = 1)
    private Integer mt5count;
    /** 未完成数量 */
    @ExcelProperty(value = "未完成数量",index = 2)
    private Integer processingCount;
    /** 完成数量 */
    @ExcelProperty(value = "完成数量",index = 3)
    private Integer completedCount;

    /** 最大利率 */
    @ExcelProperty(value="最大利率",index=4)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double maxWinRate;

    /** 最小利率 */
    @ExcelProperty(value="最小利率",index=5)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double minWinRate;

    /** 总手数 */
    @ExcelProperty(value="总手数",index=6)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumVolume;

    /** 最大手数 */
    @ExcelProperty(value="最大手数",index=7)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double maxVolume;

    /** 最小手数 */
    @ExcelProperty(value="最小手数",index=8)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double minVolume;

    /** 入金量 */
    @ExcelProperty(value="入金量",index=9)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumDeposit;

    /** 出金量 */
    @ExcelProperty(value="出金量",index=10)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumWithdraw;

    /** 入金人数 */
    @ExcelProperty(value="入金人数",index=11)
    private Integer depositCount;

    /** 入金占比 */
    @ExcelProperty(value="入金占比",index=12)
    private String depoistRate;

    /** 出金人数 */
    @ExcelProperty(value="出金人数",index=13)
    private Integer withdrawalCount;

    /** 出金占比 */
    @ExcelProperty(value="出金占比",index=14)
    private String withdrawalRate;

    /** 官网占比  **/
    @ExcelProperty(value="官网占比",index=15)
    private String companyCustom;

    /** 代理占比  **/
    @ExcelProperty(value="代理占比",index=16)
    private String agentCustom;

    /** 代理内佣 */
    @ExcelProperty(value="代理内佣",index=17)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumRebateAmount;

    /** 代理外佣 */
    @ExcelProperty(value="代理外佣",index=18)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumCommissionAmount;

    /** 交易佣金 */
    @ExcelProperty(value="交易佣金",index=19)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumTradeCommission;

    /** 销售佣金 */
    @ExcelProperty(value="销售佣金",index=20)
    @NumberFormat(style= NumberFormat.Style.NUMBER)
    private Double sumSalesCommission;

    /** 时间 */
    @ExcelProperty(value="时间",index=21)
    private String addTime;

}
