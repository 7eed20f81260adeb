/*
 * Update request reusing the add fields and checks, plus an id that must be non-null.
 */
package com.crm.rely.backend.core.entity.system.interest.symbol.amount;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysInterestSymbolAmountUpdateEntity extends SysInterestSymbolAmountAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
