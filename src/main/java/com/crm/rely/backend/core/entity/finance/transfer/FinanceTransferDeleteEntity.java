/*
 * Non-empty ids list. @NotEmpty does not reject duplicates or null elements.
 */
package com.crm.rely.backend.core.entity.finance.transfer;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class FinanceTransferDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
