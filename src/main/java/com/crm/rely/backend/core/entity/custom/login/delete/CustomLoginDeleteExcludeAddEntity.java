/*
 * Six fields with no validation constraints: login, platform and cId keys plus remark, addTime and
 * addUser.
 */
package com.crm.rely.backend.core.entity.custom.login.delete;

import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginDeleteExcludeAddEntity {
    private Long login;
    private String platform;
    private Long cId;
    private String remark;
    private Date addTime;
    private Long addUser;
}
