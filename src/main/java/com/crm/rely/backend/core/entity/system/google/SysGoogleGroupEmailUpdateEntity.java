/*
 * Update request with the add request's fields and checks plus a required id.
 */
package com.crm.rely.backend.core.entity.system.google;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysGoogleGroupEmailUpdateEntity extends SysGoogleGroupEmailAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
