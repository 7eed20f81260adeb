/*
 * Summarizes one cId by name and email, with an Integer followNumber and a lastFollowTime date.
 */
package com.crm.rely.backend.core.dto.custom.report;

import lombok.Data;

import java.util.Date;

@Data
public class CustomFollowUpListDto {
    private Long cId;
    private String name;
    private String email;
    private Integer followNumber;
    private Date lastFollowTime;
}
