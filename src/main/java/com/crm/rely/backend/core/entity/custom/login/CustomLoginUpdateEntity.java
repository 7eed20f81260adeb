package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer loginType;
    private String groupName;
    private Integer leverage;
    private Integer loginStatus;
}
