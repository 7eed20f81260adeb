/*
 * Row model for an EasyExcel export of signal-source account details. Each field is bound to a
 * column by its explicit index, so column order follows the indexes, not the field order. Indexes
 * run without gaps from 0 to 15, and a new field needs an unused index. Lombok's @Data generates
 * the accessors the writer reads.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

/**
 * 信号源信息导出
 */
@Data
public class FollowDealExportDto extends BaseRowModel {

    /**
     * 昵称
     */
    @ExcelProperty(value = "昵称", index = 0)
    private String nickname;

    /**
     * 代理编号
     */
    @ExcelProperty(value = "代理编号", index = 1)
    private String PIBNO;

    /**
     * 代理名称
     */
    @ExcelProperty(value = "代理名称", index = 2)
    private String agentName;

    /**
     * 销售编号
     */
    @ExcelProperty(value = "销售编号", index = 3)
    private String salesNo;

    /**
     * 信号源CID
     */
    @ExcelProperty(value = "CID账户", index = 4)
    private String dealCId;

    /**
     * 交易账号
     */
    @ExcelProperty(value = "交易账户", index = 5)
    private Long dealLogin;


    /**
     * These four headers stay in English, unlike the Chinese headers on the other columns; indexes
     * 6 to 9 continue the sequence.
     */
    @ExcelProperty(value = "firstName", index = 6)
    private String firstName;

    @ExcelProperty(value = "middle", index = 7)
    private String middle;

    @ExcelProperty(value = "lastName", index = 8)
    private String lastName;

    @ExcelProperty(value = "email", index = 9)
    private String email;


    /**
     * 账号类型
     */
    @ExcelProperty(value = "账号类型", index = 10)
    private String dealLoginType;

    /**
     * 信号源平台
     */
    @ExcelProperty(value = "平台", index = 11)
    private String dealPlatform;

    /**
     * 全局展示权限
     */
    @ExcelProperty(value = "全局", index = 12)
    private String permissionDisplay;

    /**
     * Balances are Strings, so any rounding or currency formatting must be done before they are
     * set; EasyExcel writes them as text.
     */
    @ExcelProperty(value = "钱包余额", index = 13)
    private String walletAmount;

    @ExcelProperty(value = "冻结余额", index = 14)
    private String frozenAmount;

    /**
     * Unlike the Date fields in the commission export, this time has no format pattern, so the
     * caller's string is written unchanged.
     */
    @ExcelProperty(value = "申请时间", index = 15)
    private String addTime;
}
