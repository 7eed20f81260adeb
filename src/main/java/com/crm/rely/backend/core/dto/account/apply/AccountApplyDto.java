/*
 * One account application: the custom id, name and email, the platform, type, currency and
 * leverage, the login, and the status with its approval remark.
 */
package com.crm.rely.backend.core.dto.account.apply;

import java.util.Date;

import lombok.Data;

@Data
public class AccountApplyDto {
    private Long id;
    private Long customId;
    private String name;
    private String email;
    private String platform;
    private String type;
    private String currency;
    private Integer leverage;
    private Long login;
    private Integer status;
    private String approveDesc;
    private String stamp;
    private Date addTime;
    private Date modifyTime;
}
