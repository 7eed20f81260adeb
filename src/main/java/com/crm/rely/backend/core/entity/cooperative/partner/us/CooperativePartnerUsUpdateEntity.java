/*
 * Partner update request for the us package, inheriting the required id and the non-blank name.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.us;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentUpdateEntity;
import lombok.Data;

@Data
public class CooperativePartnerUsUpdateEntity extends CooperativePartnerAgentUpdateEntity {
}
