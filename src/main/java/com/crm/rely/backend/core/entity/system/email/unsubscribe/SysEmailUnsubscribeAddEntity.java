/*
 * Request to record an unsubscribed email address, which must be non-blank. The reason and the add
 * audit fields are optional.
 */
package com.crm.rely.backend.core.entity.system.email.unsubscribe;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class SysEmailUnsubscribeAddEntity {
    @NotBlank(message = "email_not_null")
    private String email;
    private String reason;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
