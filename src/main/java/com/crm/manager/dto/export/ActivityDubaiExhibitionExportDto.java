/*
 * Excel row for exhibition sign-ups: name, email, number, referrer, country and sign-up time,
 * under Chinese column headers.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.util.Date;
import lombok.Data;

@Data
public class ActivityDubaiExhibitionExportDto extends BaseRowModel {
    @ExcelProperty("姓名")
    private String name;
    @ExcelProperty("邮箱")
    private String email;
    @ExcelProperty("号码")
    private String number;
    @ExcelProperty("推荐人")
    private String referrer;
    /**
     * The header reads country, but the cell holds the countryCode value as it is, not a country
     * name.
     */
    @ExcelProperty("国家")
    private String countryCode;
    @ExcelProperty(value = "报名时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
