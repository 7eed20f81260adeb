/*
 * Update request with the refusal reason add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.reasons.refusal;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysReasonsRefusalUpdateEntity extends SysReasonsRefusalAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
