/*
 * Update request with the source add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.source;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysSourceUpdateEntity extends SysSourceAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
