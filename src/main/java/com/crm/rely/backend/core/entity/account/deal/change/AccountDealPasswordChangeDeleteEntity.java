/*
 * Carries the ids to delete; on validation, @NotEmpty rejects both a null list and an empty one
 * with the key ids_not_null.
 */
package com.crm.rely.backend.core.entity.account.deal.change;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AccountDealPasswordChangeDeleteEntity {
    @NotEmpty(message="ids_not_null")
    private List<Long> ids;
}
