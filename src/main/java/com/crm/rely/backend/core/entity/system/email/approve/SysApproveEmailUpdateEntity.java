/*
 * Approver email add fields and constraints plus a required id.
 */
package com.crm.rely.backend.core.entity.system.email.approve;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysApproveEmailUpdateEntity extends SysApproveEmailAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
