/*
 * Subset partner approve request, reusing the agent approval's required id and status.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentApproveEntity;
import lombok.Data;

@Data
public class CooperativePartnerSubsetApproveEntity extends CooperativePartnerAgentApproveEntity {
}
