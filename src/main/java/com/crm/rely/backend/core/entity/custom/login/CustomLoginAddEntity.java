package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

@Data
public class CustomLoginAddEntity {
    private Long customId;
    private String platform;
    private Integer loginType;
    private String groupName;
    private Integer leverage;
    private String currency;
    private Integer loginStatus;
}
