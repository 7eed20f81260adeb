/*
 * Bank add fields and constraints plus a required id.
 */
package com.crm.rely.backend.core.entity.system.bank;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysBankUpdateEntity extends SysBankAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
