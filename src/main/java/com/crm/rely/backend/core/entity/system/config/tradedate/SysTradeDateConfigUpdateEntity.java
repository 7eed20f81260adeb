/*
 * Trade date add fields, constraints and date format plus a required id.
 */
package com.crm.rely.backend.core.entity.system.config.tradedate;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysTradeDateConfigUpdateEntity extends SysTradeDateConfigAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
