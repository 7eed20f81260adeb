/*
 * One business email sent for an agent: agent id, ibNo and name, the users field, subject,
 * content, send date, errorMsg and time added.
 */
package com.crm.rely.backend.core.dto.business.email.sent;

import java.util.Date;

import lombok.Data;

@Data
public class BusinessEmailSentRecordDto {
    private Long id;
    private Long agentId;
    private String agentIbNo;
    private String agentName;
    private String users;
    private String subject;
    private String content;
    private Date sendDate;
    private String errorMsg;
    private Date addTime;
}
