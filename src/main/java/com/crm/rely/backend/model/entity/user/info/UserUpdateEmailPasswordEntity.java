/*
 * A password change made by token, with the new password and the modify IP, time and user.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserUpdateEmailPasswordEntity {
    private String token;
    private String password;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
