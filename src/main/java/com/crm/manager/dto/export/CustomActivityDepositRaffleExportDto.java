/*
 * Describes one spreadsheet row for the deposit raffle export. Each field becomes a column headed
 * by its ExcelProperty label and holds a customer's IDs, last week's trade volume, remaining
 * raffle draws, contact details and country.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; for the field CID the
 * accessors are getCID and setCID.
 */
@Data
public class CustomActivityDepositRaffleExportDto extends BaseRowModel {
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
     * 上周交易手数
     */
    @ExcelProperty("上周交易手数")
    private Float tradeVolume;

    /**
     * 剩余抽奖次数
     */
    @ExcelProperty("剩余抽奖次数")
    private Integer raffleResidueNumber;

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

}
