/*
 * Batch delete request for deal password resets; @NotEmpty rejects a null or empty ids list.
 */
package com.crm.rely.backend.core.entity.account.deal.reset;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AccountDealPasswordResetDeleteEntity {
    @NotEmpty(message="ids_not_null")
    private List<Long> ids;
}
