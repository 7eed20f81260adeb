/*
 * Carries the ids to delete; when validated, a null or empty list fails with message key
 * ids_not_null.
 */
package com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class RiskRevokeCreditRuleLoginDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
