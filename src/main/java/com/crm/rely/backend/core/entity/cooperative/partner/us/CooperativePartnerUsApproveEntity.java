/*
 * Partner approve request for the us package, requiring id and status as the agent one does.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.us;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentApproveEntity;
import lombok.Data;

@Data
public class CooperativePartnerUsApproveEntity extends CooperativePartnerAgentApproveEntity {
}
