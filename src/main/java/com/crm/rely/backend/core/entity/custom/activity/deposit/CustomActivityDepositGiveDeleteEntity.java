/*
 * Batch delete of deposit give records; ids must be non-empty.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityDepositGiveDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
