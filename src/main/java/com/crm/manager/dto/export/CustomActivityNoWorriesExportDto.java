/*
 * Excel row for activity records: CID, sales number, trading account, email, name, redemption
 * status, activity status and application time.
 */
package com.crm.manager.dto.export;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.metadata.BaseRowModel;
import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityNoWorriesExportDto extends BaseRowModel {
    @ExcelProperty("CID")
    private Long CID;
    @ExcelProperty("销售编号")
    private String PIBNO;
    @ExcelProperty("交易账户")
    private Long login;
    @ExcelProperty("邮箱")
    private String email;
    @ExcelProperty("名称")
    private String name;
    /**
     * This status column is headed as the redemption status, not the application status.
     */
    @ExcelProperty("兑现状态")
    private String status;
    @ExcelProperty("活动状态")
    private String activityStatus;
    @ExcelProperty(value = "申请时间", format = "yyyy-MM-dd HH:mm:ss")
    private Date addTime;
}
