/*
 * Row model for daily volume sheets that tie an account to affiliation, sales and platform
 * details, each field tagged with its header text.
 */
package com.crm.manager.entity.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class DailyVolumeImportEntity extends BaseRowModel {

    @ExcelProperty("交易账号")
    private String login;

    @ExcelProperty("代理编号")
    private String ibNo;

    @ExcelProperty("销售编号")
    private String salesNo;

    @ExcelProperty("时间")
    private String closeTime;

    @ExcelProperty("交易平台")
    private String platform;

    /**
     * Both amounts stay Strings and need parsing before arithmetic.
     */
    @ExcelProperty("内返佣金")
    private String rebateAmount;

    @ExcelProperty("外返佣金")
    private String commissionAmount;
}
