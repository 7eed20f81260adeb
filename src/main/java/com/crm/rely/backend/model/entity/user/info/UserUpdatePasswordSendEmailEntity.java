/*
 * A request to email a password change to an address, with the caller's IP and time.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserUpdatePasswordSendEmailEntity {
    private String email;
    private String ip;
    private Date time;
}
