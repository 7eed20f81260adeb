/*
 * Describes one row of a spreadsheet export of card merchant users. Each field maps to a fixed
 * column through its index, from 0 for the account ID to 21 for the last fee column, and the
 * annotation text becomes that column's header cell. Only CID and balance keep numeric types;
 * dates, status and fee values are held as strings, so callers must format them before setting
 * them.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates the accessors and equals, hashCode and toString. For the field named CID the
 * accessors are getCID and setCID, so code filling the row must use those names.
 */
@Data
public class CardMerchantUserListExportDto extends BaseRowModel {

    //CID
    @ExcelProperty(value = "CID 账户" , index = 0)
    private Long CID;
    //姓名
    @ExcelProperty(value = "姓名" , index = 1)
    private String name;
    //性别
    @ExcelProperty(value = "性别" , index = 2)
    private String gender;
    //出生日期
    @ExcelProperty(value = "出生日期" , index = 3)
    private String birthday;
    //邮箱
    @ExcelProperty(value = "邮箱" , index = 4)
    private String email;
    //手机号
    @ExcelProperty(value = "手机号" , index = 5)
    private String mobile;
    //证件类型
    @ExcelProperty(value = "证件类型" , index = 6)
    private String idType;
    //证件号
    @ExcelProperty(value = "证件号" , index = 7)
    private String idNumber;
    //证件生效时间
    @ExcelProperty(value = "证件生效时间" , index = 8)
    private String issueDate;
    //证件失效时间
    @ExcelProperty(value = "证件失效时间" , index = 9)
    private String idNoExpiryDate;
    //国籍
    @ExcelProperty(value = "国籍(中)" , index = 10)
    private String countryCnName;
    //国家
    @ExcelProperty(value = "国籍(英)" , index = 11)
    private String countryEnName;
    //城市
    @ExcelProperty(value = "城市(英)" , index = 12)
    private String townEnName;
    //详细地址
    @ExcelProperty(value = "详细地址" , index = 13)
    private String address;
    //详细地址(中文)
    @ExcelProperty(value = "详细地址-中文" , index = 14)
    private String addressCn;
    //邮编
    @ExcelProperty(value = "邮编" , index = 15)
    private String postCode;
    //钱包余额
    @ExcelProperty(value = "钱包余额" , index = 16)
    private BigDecimal balance;
    //是否手动上传证件照
    @ExcelProperty(value = "是否手动上传证件照" , index = 17)
    private String photoStatus;

    //卡费
    @ExcelProperty(value = "卡费" , index = 18)
    private String cardFee;
    //卡充值手续费
    @ExcelProperty(value = "卡充值手续费" , index = 19)
    private String cardRechargeFeeRate;
    //速汇订单手续费率
    @ExcelProperty(value = "速汇订单手续费率" , index = 20)
    private String globalFeeRate;
    //速汇订单固定手续费
    @ExcelProperty(value = "速汇订单固定手续费" , index = 21)
    private String globalFixedFee;

}
