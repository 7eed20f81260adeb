/*
 * Defines one row of a trading-account export spreadsheet with 28 columns, indexed 0 to 27, each
 * field annotated with the header text EasyExcel writes and its column position. Coded values such
 * as account status, activation, credit loss and reset status are exported as raw numbers, and
 * their headers spell out what each code means so the sheet can be read without a lookup. Only
 * addTime carries a date format; the two amounts are BigDecimal and the commission point is a
 * Float.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomAccountExportDto extends BaseRowModel {
    /**
     * CID
     */
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;
    /** 代理编号 */
    @ExcelProperty(value = "代理编号", index = 1)
    private  String PIBNO;
    /** 销售编号 */
    @ExcelProperty(value = "销售编号", index = 2)
    private  String salesNo;
    /** 平台 */
    @ExcelProperty(value = "平台", index = 3)
    private   String platform;
    /** 交易账户 */
    @ExcelProperty(value = "交易账户", index = 4)
    private Long login;
    /**
     * 组别类型
     */
    @ExcelProperty(value = "组别类型", index = 5)
    private Long groupType;
    /**
     * 组别Code
     */
    @ExcelProperty(value = "组别Code", index = 6)
    private String groupCode;

    /**
     * 账号类型
     */
    @ExcelProperty(value = "账号类型", index = 7)
    private Long type;

    /**
     * 货币类型
     */
    @ExcelProperty(value = "货币类型", index = 8)
    private String currency;

    /**
     * 杠杆
     */
    @ExcelProperty(value = "杠杠", index = 9)
    private Integer leverage;

    /**
     * 邮箱
     */
    @ExcelProperty(value = "邮箱", index = 10)
    private String email;

    /***
     * 名称
     */
    @ExcelProperty(value = "名称", index = 11)
    private String name;

    /**
     * 国家(CODE)
     */
    @ExcelProperty(value = "国家(CODE)", index = 12)
    private String country;

    /**
     * 国家(中)
     */
    @ExcelProperty(value = "国家(中)", index = 13)
    private String countryName;

    /**
     * 国家(英)
     */
    @ExcelProperty(value = "国家(英)", index = 14)
    private String countryEnName;


    /**
     * 暗点
     */
    @ExcelProperty(value = "暗点", index = 15)
    private Integer hide;

    /***
     *仓位
     */
    @ExcelProperty(value = "仓位", index = 16)
    private Integer pos;

    /**
     * 信用亏损(1可亏损 0 不可亏损)
     */
    @ExcelProperty(value = "信用亏损(1可亏损 0 不可亏损)", index = 17)
    private Integer creditLoss;

    /**
     * 关闭功能(1:入金 2:出金 3:内转)
     */
    @ExcelProperty(value = "关闭功能(1:入金 2:出金 3:内转)", index = 18)
    private String closeFunctions;

    /***
     * 外佣
     */
    @ExcelProperty(value = "外佣", index = 19)
    private Float comPoint;

    /***
     * 账户状态(0:只读 1正常)
     */
    @ExcelProperty(value = "账户状态(0:只读 1正常)", index = 20)
    private Integer valid;

    /***
     * 创建时间
     */
    @ExcelProperty(value = "创建时间",index = 21, format ="yyyy-MM-dd HH:mm:ss")
    private Date addTime;

    /***
     * 创建IP
     */
    @ExcelProperty(value = "创建IP", index = 22)
    private String addIp;

    /***
     * 电话号码
     */
    @ExcelProperty(value = "电话号码", index = 23)
    private String phone;

    /**
     * 重置状态 1:重置中 2 重置组别成功 3:重置组别失败,
     */
    @ExcelProperty(value = "重置状态(1:重置中 2:重置组别成功 3:重置组别失败)", index = 24)
    private Integer resetStatus;
    /***
     * 激活金额
     */
    @ExcelProperty(value = "激活金额", index = 25)
    private BigDecimal quotaAmount;

    /***
     * 累计金额
     */
    @ExcelProperty(value = "累计金额", index = 26)
    private BigDecimal cumulativeAmount;

    /**
     * 是否激活(0:未激活 1:激活)
     */
    @ExcelProperty(value = "是否激活(0:未激活 1:激活)", index = 27)
    private Integer activation;
}
