/*
 * A required id plus login, platform and remark, any of which may be null under validation.
 */
package com.crm.rely.backend.core.entity.custom.login.actual;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginActualSimulateUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long login;
    private String platform;
    private String remark;
}
