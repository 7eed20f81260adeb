/*
 * Describes one row of a spreadsheet export of copy-trading subscriptions for EasyExcel: each
 * annotated field becomes a column whose header is the value text and whose position is the index,
 * and Lombok @Data supplies the accessors the writer reads.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import lombok.Data;

@Data
public class FollowDealSubscribeExportDto extends BaseRowModel {
    @ExcelProperty(value = "昵称", index = 0)
    private String dealNickname;

    @ExcelProperty(value = "信号源账户", index = 1)
    private Long dealLogin;

    @ExcelProperty(value = "跟单账户", index = 2)
    private Long followLogin;

    @ExcelProperty(value = "代理编号", index = 3)
    private String PIBNO;

    @ExcelProperty(value = "代理名称", index = 4)
    private String agentName;

    @ExcelProperty(value = "销售编号", index = 5)
    private String salesNo;

    @ExcelProperty(value = "firstName", index = 6)
    private String followFirstName;

    @ExcelProperty(value = "middle", index = 7)
    private String followMiddle;

    @ExcelProperty(value = "lastName", index = 8)
    private String followLastName;

    @ExcelProperty(value = "邮箱", index = 9)
    private String followEmail;

    @ExcelProperty(value = "账号类型", index = 10)
    private String followLoginType;

    @ExcelProperty(value = "平台", index = 11)
    private String followPlatform;

    /**
     * Held as a String, so the date is written exactly as the caller formatted it and no format
     * pattern applies here.
     */
    @ExcelProperty(value = "跟单日期", index = 12)
    private String startTime;

    @ExcelProperty(value = "跟单盈利", index = 13)
    private String followProfit;
}
