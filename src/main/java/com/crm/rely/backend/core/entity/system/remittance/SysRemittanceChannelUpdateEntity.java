/*
 * Update request with the remittance channel add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysRemittanceChannelUpdateEntity extends SysRemittanceChannelAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
