/*
 * Record of a sent email for an agentId. The users and subject fields must be non-blank; content
 * and the add fields are optional.
 */
package com.crm.rely.backend.core.entity.business.email.sent;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class BusinessEmailSentRecordAddEntity {
    private Long agentId;
    @NotBlank(message = "users_not_null")
    private String users;
    @NotBlank(message = "subject_not_null")
    private String subject;
    private String content;
    private String addIp;
    private Date addTime;
}
