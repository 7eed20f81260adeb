package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 交易佣金汇总Excel导出对象
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TradeCommissionConcludeExportDto extends BaseRowModel {

    /**
     * CID
     */
    @ExcelProperty(value = "CID", index = 0)
    private Long CID;

    /**
     * 代理编号
     */
    @ExcelProperty(value = "代理编号", index = 1)
    private String ibNo;

    /**
     * 上级代理编号
     */
    @ExcelProperty(value = "上级代理编号", index = 2)
    private String PIBNO;

    /**
     * 手数
     */
    @ExcelProperty(value = "手数", index = 6)
    private Float volume;

    /**
     * 内返佣金
     */
    @ExcelProperty(value = "内返佣金", index = 12)
    private Float rebateAmount;

    /**
     * 外返佣金
     */
    @ExcelProperty(value = "外返佣金", index = 14)
    private Float commissionAmount;
}
