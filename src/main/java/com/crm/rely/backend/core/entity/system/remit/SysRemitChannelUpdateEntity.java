/*
 * Update request with the remit channel add fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.remit;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysRemitChannelUpdateEntity extends SysRemitChannelAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
