/*
 * Input for creating a manager account. It carries the login details, the role, parent and group
 * links, the IP limit settings, the language, sales settings and the adding user, IP and time;
 * none of these fields carries a validation annotation.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserInfoAddEntity {
    private String username;
    private String password;
    private String email;
    private String name;
    private Long roleId;
    private Long pid;
    private Long groupId;
    private Integer valid;
    private Integer ipLimit;
    private String limitIp;
    private String lang;
    private String ibNo;
    private Integer salesType;
    private String salaryPlatform;
    private String country;
    private Date entryDate;
    private Integer commissionApproval;
    private Integer hide;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
