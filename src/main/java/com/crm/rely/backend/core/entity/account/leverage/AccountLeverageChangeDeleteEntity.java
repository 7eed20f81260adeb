/*
 * Batch delete of leverage change records; a null or empty ids list fails validation.
 */
package com.crm.rely.backend.core.entity.account.leverage;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AccountLeverageChangeDeleteEntity {
    @NotEmpty(message="ids_not_null")
    private List<Long> ids;
}
