/*
 * A password change for account id, from oldPassword to newPassword, with the IP, time and user of
 * the change.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserUpdateLoginPasswordEntity {
    private Long id;
    private String oldPassword;
    private String newPassword;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
