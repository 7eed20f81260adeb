/*
 * Input for changing a manager account: id picks the account and the other fields carry its
 * values, with no field validated here.
 */
package com.crm.rely.backend.model.entity.user.info;

import java.util.Date;

import lombok.Data;

@Data
public class UserInfoUpdateEntity {
    private Long id;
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
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
