/*
 * Record of one received email: sender, receiver, subject, content and receiveDate. No field is
 * validated.
 */
package com.crm.rely.backend.core.entity.business.email.receive;

import java.util.Date;

import lombok.Data;

@Data
public class BusinessEmailReceiveRecordAddEntity {
    private String sentAccount;
    private String receiveAccount;
    private String subject;
    private String content;
    private Date receiveDate;
}
