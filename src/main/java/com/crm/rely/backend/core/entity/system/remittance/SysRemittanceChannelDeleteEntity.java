/*
 * Deletes one remittance channel by a required id, with an unchecked emailCode.
 */
package com.crm.rely.backend.core.entity.system.remittance;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysRemittanceChannelDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String emailCode;
}
