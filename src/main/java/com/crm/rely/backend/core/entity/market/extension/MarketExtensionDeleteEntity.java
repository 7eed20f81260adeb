/*
 * Deletes extensions by a list of ids; null fails validation, while an empty list passes.
 */
package com.crm.rely.backend.core.entity.market.extension;

import java.util.List;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketExtensionDeleteEntity {
    @NotNull(message = "ids_not_null")
    private List<Long> ids;
}
