/*
 * Holds one application row: cId, pIbNo, login, email, name and activityName, two separate integer
 * codes (status and completeStatus), a remark and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityApplySearchDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private Long login;
    private String email;
    private String name;
    private String activityName;
    private Integer status;
    private Integer completeStatus;
    private String remark;
    private Date addTime;
}
