/*
 * Participant row like CustomActivityHundredDto but without realizationStatus: cId, pIbNo, login,
 * email, name, status, activityStatus and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.no.worries;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityNoWorriesDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private Long login;
    private String email;
    private String name;
    private Integer status;
    private Integer activityStatus;
    private Date addTime;
}
