/*
 * Partner search for the us package, with the agent search's filters and page.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.us;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentSearchEntity;
import lombok.Data;

@Data
public class CooperativePartnerUsSearchEntity extends CooperativePartnerAgentSearchEntity {
}
