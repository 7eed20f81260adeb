package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 系统账户-系统互转 -列表导出字段
 * </p>
 *
 */
@Data
public class FinanceTransferSystemExportDto extends BaseRowModel {
    /***
     * 客户
     */
    @ExcelProperty(value = "CID", index = 0)
    private String CID;

    /**
     * 归属编号
     */
    @ExcelProperty(value = "归属编号", index = 1)
    private String ibNo;

    /**
     * 姓名
     */
    @ExcelProperty(value = "姓名", index = 2)
    private String name;

    /**
     * 转出账户
     */
    @ExcelProperty(value = "转出账户",index = 3)
    private Long withdrawLogin;

    /**
     * 金额
     */
    @ExcelProperty(value = "金额",index = 4)
    private BigDecimal amount;

    /**
     * 转入账户
     */
    @ExcelProperty(value = "转入账户",index = 5)
    private Long depositLogin;

    /**
     * 入金金额（平台）
     */
    @ExcelProperty(value = "入金金额（平台）",index = 6)
    private BigDecimal depositAmount;

    /**
     * 出金金额（平台）
     */
    @ExcelProperty(value = "出金金额（平台）",index = 7)
    private BigDecimal withdrawAmount;

    /**
     * 申请时间
     */
    @ExcelProperty(value = "申请时间", format = "yyyy-MM-dd HH:mm:ss",index = 8)
    private Date addTime;

    /**
     * 销售
     */
    @ExcelProperty(value = "销售",index = 9)
    private String salesNo;

    /**
     * 平台-转出账户
     */
    @ExcelProperty(value = "平台-转出账户",index = 10)
    private String withdrawPlatform;

    /**
     * 平台-转入账户
     */
    @ExcelProperty(value = "平台-转入账户",index = 11)
    private String depositPlatform;

    /**
     * 流水号
     */
    @ExcelProperty(value = "流水号",index = 12)
    private String serial;

}
