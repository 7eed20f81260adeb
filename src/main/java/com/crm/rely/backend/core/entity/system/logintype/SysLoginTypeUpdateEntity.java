/*
 * Update request with the login type add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.logintype;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysLoginTypeUpdateEntity extends SysLoginTypeAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
