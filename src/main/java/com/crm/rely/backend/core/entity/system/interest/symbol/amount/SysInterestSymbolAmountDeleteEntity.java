/*
 * Ids of symbol amount entries to delete. A null or empty list fails validation.
 */
package com.crm.rely.backend.core.entity.system.interest.symbol.amount;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysInterestSymbolAmountDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
