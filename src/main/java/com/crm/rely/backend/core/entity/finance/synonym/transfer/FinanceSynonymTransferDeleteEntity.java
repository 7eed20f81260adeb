/*
 * Ids list that must be non-null and hold at least one element.
 */
package com.crm.rely.backend.core.entity.finance.synonym.transfer;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class FinanceSynonymTransferDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
