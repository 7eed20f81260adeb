/*
 * Excel row for activity sign-ups: name, email, WeChat, phone and sign-up time, under Chinese
 * column headers.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.util.Date;
import lombok.Data;

@Data
public class ActivityBaidu202406ExportDto extends BaseRowModel {
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("邮箱")
    private String email;
    @ExcelProperty("微信")
    private String wechat;
    @ExcelProperty("电话")
    private String phone;
    /**
     * Written as text in the pattern yyyy-MM-dd HH:mm:ss rather than in Excel's own date display.
     */
    @ExcelProperty(value = "报名时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
