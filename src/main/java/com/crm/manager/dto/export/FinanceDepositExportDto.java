/*
 * Defines one spreadsheet row for exporting deposit records with the EasyExcel library, extending
 * its older BaseRowModel row type. Each field becomes one column: the annotation's value is the
 * header text and its index is the column position. Status and flag fields are written as their
 * raw integer codes, and the header text of those columns spells out what each code means, so
 * changing a code's meaning also means changing its header. The four Date columns are rendered
 * with the yyyy-MM-dd HH:mm:ss pattern given in their annotations.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the getters and setters that EasyExcel uses to read each field's value when it
 * writes a row, along with equals, hashCode and toString.
 */
@Data
public class FinanceDepositExportDto extends BaseRowModel {

    /**
     * The column indexes run without gaps or repeats from 0 here to 30 on the last field, so the
     * column order in the sheet follows these numbers, not the field order. A new column needs an
     * index no other field uses, or fields must be renumbered to keep the sequence.
     */
    @ExcelProperty(value = "CID", index = 0)
    private String CID;
    /**
     * 归属编号
     */
    @ExcelProperty(value = "归属编号", index = 1)
    private String PIBNO;
    /**
     * 销售编号
     */
    @ExcelProperty(value = "销售编号", index = 2)
    private String salesNo;
    /**
     * 平台
     */
    @ExcelProperty(value = "平台", index = 3)
    private String platform;
    /**
     * 交易账户
     */
    @ExcelProperty(value = "交易账户", index = 4)
    private Long login;
    /**
     * 用户名称
     */
    @ExcelProperty(value = "用户名称", index = 5)
    private String name;
    /**
     * 流水号
     */
    @ExcelProperty(value = "流水号", index = 6)
    private String serial;
    /**
     * 入金金额
     */
    @ExcelProperty(value = "入金金额", index = 7)
    private BigDecimal amount;
    /**
     * 入金类型
     */
    @ExcelProperty(value = "入金类型", index = 8)
    private String currency;
    /**
     * 汇率
     */
    @ExcelProperty(value = "汇率", index = 9)
    private BigDecimal rate;
    /**
     * 实际入金金额
     */
    @ExcelProperty(value = "实际入金金额", index = 10)
    private BigDecimal transformAmount;
    /**
     * 实际货币类型
     */
    @ExcelProperty(value = "实际货币类型", index = 11)
    private String transformCurrency;
    /**
     * RMB
     */
    @ExcelProperty(value = "RMB", index = 12)
    private BigDecimal cny;
    /**
     * 是否活动入金(0 不参与 1参与)
     */
    @ExcelProperty(value = "是否活动入金(0 不参与 1参与)", index = 13)
    private Integer activityDeposit;
    /**
     * 通道订单号
     */
    @ExcelProperty(value = "通道订单号", index = 14)
    private String channelSerial;
    /**
     * 回调状态(0未回调 1成功 2失败)
     */
    @ExcelProperty(value = "回调状态(0未回调 1成功 2失败)", index = 15)
    private Integer callbackStatus;
    /**
     * 回调时间
     */
    @ExcelProperty(value = "回调时间", index = 16, format = "yyyy-MM-dd HH:mm:ss")
    private Date callbackTime;
    /**
     * manager入金状态(0未入金 1入金中 2已入金)
     */
    @ExcelProperty(value = "manager入金状态(0未入金 1入金中 2已入金)", index = 17)
    private Integer depositStatus;
    /**
     * manager订单号
     */
    @ExcelProperty(value = "manager订单号", index = 18)
    private String depositTicket;
    /**
     * 操作方式 1自动 2人工
     */
    @ExcelProperty(value = "操作方式 1自动 2人工", index = 19)
    private Integer operationType;
    /**
     * 申请时间
     */
    @ExcelProperty(value = "申请时间", index = 20, format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
    /**
     * 审批时间
     */
    @ExcelProperty(value = "审批时间", index = 21, format = "yyyy-MM-dd HH:mm:ss")
    private Date approveTime;
    /**
     * 审批状态(1未处理 2通过 3拒绝)
     */
    @ExcelProperty(value = "审批状态(1未处理 2通过 3拒绝)", index = 22)
    private Integer status;
    /**
     * 过期时间
     */
    @ExcelProperty(value = "过期时间", index = 23, format = "yyyy-MM-dd HH:mm:ss")
    private Date expireTime;
    /**
     * 支付类型
     */
    @ExcelProperty(value = "支付类型", index = 24)
    private String payType;
    /**
     * 银行通道
     */
    @ExcelProperty(value = "银行通道", index = 25)
    private String bankCode;
    /**
     * 支付凭证
     */
    @ExcelProperty(value = "支付凭证", index = 26)
    private String voucherUrl;

    /**
     * 通道名称
     */
    @ExcelProperty(value = "通道名称(中文)", index = 27)
    private String remittanceChannelName;
    /**
     * 通道英文名称
     */
    @ExcelProperty(value = "通道名称(英文)", index = 28)
    private String remittanceChannelEnName;

    /**
     * 来源名称
     */
    @ExcelProperty(value = "来源名称(中文)", index = 29)
    private String sourceName;
    /**
     * 来源名称英文
     */
    @ExcelProperty(value = "来源名称(英文)", index = 30)
    private String sourceNameEn;

}
