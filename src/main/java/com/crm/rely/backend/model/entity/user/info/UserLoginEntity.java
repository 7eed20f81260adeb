/*
 * A login attempt: the name and password, plus the caller's IP, address and time.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserLoginEntity {
    private String loginName;
    private String password;
    private String ip;
    private String address;
    private Date time;
}
