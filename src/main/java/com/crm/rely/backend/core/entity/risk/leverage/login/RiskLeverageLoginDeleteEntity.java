/*
 * Carries the ids to delete; when validated, a null or empty list fails with key ids_not_null.
 */
package com.crm.rely.backend.core.entity.risk.leverage.login;

import java.util.List;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class RiskLeverageLoginDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
