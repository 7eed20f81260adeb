package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

/**
 * <p>
 * 销售奖励统计 -列表导出字段
 * </p>
 *
 */
@Data
public class SalesRewardStatisticsExportDto extends BaseRowModel  {
    /**
     * 排名
     */
    @ExcelProperty(value = "排名", index = 0)
    private Integer subIndex;

    /**
     * 姓名
     */
    @ExcelProperty(value = "姓名", index = 1)
    private String salesName;

    /**
     * 编号
     */
    @ExcelProperty(value = "编号",index = 2)
    private String salesIbNo;

    /**
     * 邮箱
     */
    @ExcelProperty(value = "邮箱",index = 3)
    private String salesEmail;

    /**
     * 入金金额
     */
    @ExcelProperty(value = "入金金额",index = 4)
    private Float depositAmount;

    /**
     * 入金客户数
     */
    @ExcelProperty(value = "入金客户数",index = 5)
    private Integer depositCustomNum;

    /**
     * 交易客户数
     */
    @ExcelProperty(value = "交易客户数",index = 6)
    private Integer tradeCustomNum;

    /**
     * 奖励小计
     */
    @ExcelProperty(value = "奖励小计",index = 7)
    private Float rewardAmount;

    /**
     * 奖励总计
     */
    @ExcelProperty(value = "奖励总计",index = 8)
    private Float rewardAmountSum;
}
