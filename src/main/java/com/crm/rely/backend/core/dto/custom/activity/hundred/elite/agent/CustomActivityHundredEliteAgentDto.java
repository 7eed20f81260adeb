/*
 * Has the same fields and types as CustomActivityHundredAgentDto but is a separate type, so moving
 * values between the two needs a field-by-field or bean copy.
 */
package com.crm.rely.backend.core.dto.custom.activity.hundred.elite.agent;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityHundredEliteAgentDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private String ibNo;
    private Long login;
    private String email;
    private String name;
    private Integer status;
    private Integer realizationStatus;
    private Date addTime;
}
