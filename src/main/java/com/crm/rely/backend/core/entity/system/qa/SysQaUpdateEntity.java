/*
 * Update request with the Qa add fields, including roleIds, plus a required id.
 */
package com.crm.rely.backend.core.entity.system.qa;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysQaUpdateEntity extends SysQaAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
