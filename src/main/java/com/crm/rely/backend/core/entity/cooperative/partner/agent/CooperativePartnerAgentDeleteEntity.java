/*
 * Batch delete of partner agents. The ids must be non-empty, a rule that the subset and us deletes
 * inherit.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CooperativePartnerAgentDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
