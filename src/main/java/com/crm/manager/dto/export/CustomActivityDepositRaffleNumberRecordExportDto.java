/*
 * Describes one spreadsheet row for exporting raffle-draw records: who received the draws, a note,
 * the remaining and cleared counts, the country, and the creation and expiry times. Each field
 * with an ExcelProperty becomes a column under that label. The fields raffleNumber, source and
 * sourceDate have no ExcelProperty, so they stay on the object but get no column.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field, including the three
 * that are not exported.
 */
@Data
public class CustomActivityDepositRaffleNumberRecordExportDto extends BaseRowModel {
    /**
     * The three Date columns below use the pattern yyyy-MM-dd HH:mm:ss, so times are written down
     * to the second on a 24-hour clock.
     */
    @ExcelProperty("CID")
    private Long CID;

    /**
     * 代理编号
     */
    @ExcelProperty("代理编号")
    private String ibNo;

    /**
     * 销售编号
     */
    @ExcelProperty("销售编号")
    private String PIBNO;

    /**
     * 邮箱
     */
    @ExcelProperty("邮箱")
    private String email;

    /**
     * 名称
     */
    @ExcelProperty("名称")
    private String name;
    /**
     * 说明
     */
    @ExcelProperty("说明")
    private String content;

    /**
     * 剩余次数
     */
    @ExcelProperty("剩余次数")
    private Integer raffleResidueNumber;


    /**
     * 国家CODE
     */
    @ExcelProperty("国家(CODE)")
    private String country;

    /**
     * 国家中文
     */
    @ExcelProperty("国家(中)")
    private String countryName;

    /**
     * 国家英文
     */
    @ExcelProperty("国家(英)")
    private String countryEnName;

    /**
     * 创建(申请活动)时间
     */
    @ExcelProperty(value = "创建(申请活动)时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;

    /**
     * 创建(申请活动)IP
     */
    @ExcelProperty("创建(申请活动)IP")
    private String addIp;

    /**
     * 获取的抽奖次数(不导出)
     */
    private Integer raffleNumber;

    /**
     * 过期时间
     */
    @ExcelProperty(value = "过期时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date expireTime;

    /**
     * 抽奖清空次数
     */
    @ExcelProperty("抽奖清空次数")
    private Integer raffleExpireNumber;

    /**
     * 过期清空时间
     */
    @ExcelProperty(value = "过期清空时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date expireEmptyTime;
    /**
     * 来源(不导出)
     */
    private String source;
    /**
     * 来源日期(不导出)
     */
    private Date sourceDate;

}
