/*
 * Subset partner delete request, inheriting the non-empty ids rule.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentDeleteEntity;
import lombok.Data;

@Data
public class CooperativePartnerSubsetDeleteEntity extends CooperativePartnerAgentDeleteEntity {
}
