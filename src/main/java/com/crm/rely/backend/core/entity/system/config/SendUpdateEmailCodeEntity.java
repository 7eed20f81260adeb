/*
 * Holds the email, time, user id and ip for one request to send an update email code.
 */
package com.crm.rely.backend.core.entity.system.config;

import java.util.Date;

import lombok.Data;

@Data
public class SendUpdateEmailCodeEntity {
    private String email;
    private Date time;
    private Long user;
    private String ip;
}
