/*
 * Batch delete of investor password change records; ids must be non-null and non-empty.
 */
package com.crm.rely.backend.core.entity.account.investor;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AccountInvestorPasswordChangeDeleteEntity {
    @NotEmpty(message="ids_not_null")
    private List<Long> ids;
}
