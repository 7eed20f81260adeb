/*
 * Stores an ibNo with a remark and addTime, and it has no status or amount field.
 */
package com.crm.rely.backend.core.dto.custom.activity.midyear.ten.percent.give.agent;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityMidyearTenPercentGiveAgentDto {
    private Long id;
    private String ibNo;
    private String remark;
    private Date addTime;
}
