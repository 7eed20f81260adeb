/*
 * One received business email: sender and receiver accounts, subject, content, receive date, and
 * the agent's ibNo and name.
 */
package com.crm.rely.backend.core.dto.business.email.receive;

import java.util.Date;

import lombok.Data;

@Data
public class BusinessEmailReceiveRecordDto {
    private Long id;
    private String sentAccount;
    private String receiveAccount;
    private String subject;
    private String content;
    private Date receiveDate;
    private String agentIbNo;
    private String agentName;
}
