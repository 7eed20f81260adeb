/*
 * Partner add request for the us package, identical in fields and checks to the agent add request.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.us;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentAddEntity;
import lombok.Data;

@Data
public class CooperativePartnerUsAddEntity extends CooperativePartnerAgentAddEntity {
}
