/*
 * Participant row whose status, activityStatus and realizationStatus are three independent
 * nullable integer codes, set and read through separate @Data accessors.
 */
package com.crm.rely.backend.core.dto.custom.activity.hundred;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityHundredDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private Long login;
    private String email;
    private String name;
    private Integer status;
    private Integer activityStatus;
    private Integer realizationStatus;
    private Date addTime;
}
