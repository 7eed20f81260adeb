/*
 * Carries a change of a login on a platform to newIbNo and newGroup, with a remark and the adding
 * ip, time and user; @Data adds accessors.
 */
package com.crm.rely.backend.core.entity.account.belong;

import java.util.Date;

import lombok.Data;

@Data
public class AccountBelongChangeAddEntity {
    private Long login;
    private String platform;
    private String newIbNo;
    private String newGroup;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
