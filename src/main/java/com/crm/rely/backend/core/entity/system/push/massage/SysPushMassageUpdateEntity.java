/*
 * Update request with the push massage add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.push.massage;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysPushMassageUpdateEntity extends SysPushMassageAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
