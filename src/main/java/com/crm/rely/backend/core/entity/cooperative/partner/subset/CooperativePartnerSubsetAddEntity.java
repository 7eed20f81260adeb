/*
 * Subset partner add request, adding nothing to the agent add fields and checks.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentAddEntity;
import lombok.Data;

@Data
public class CooperativePartnerSubsetAddEntity extends CooperativePartnerAgentAddEntity {
}
