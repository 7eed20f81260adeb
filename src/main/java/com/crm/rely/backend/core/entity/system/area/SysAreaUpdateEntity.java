/*
 * Area add fields and constraints plus a required id.
 */
package com.crm.rely.backend.core.entity.system.area;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysAreaUpdateEntity extends SysAreaAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
