/*
 * Only id is required. Type, groupCode, leverage and loginStatus may each be null when validation
 * runs.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long type;
    private String groupCode;
    private Integer leverage;
    private Integer loginStatus;
}
