/*
 * Subset partner update request, inheriting the required id and the non-blank name.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentUpdateEntity;
import lombok.Data;

@Data
public class CooperativePartnerSubsetUpdateEntity extends CooperativePartnerAgentUpdateEntity {
}
