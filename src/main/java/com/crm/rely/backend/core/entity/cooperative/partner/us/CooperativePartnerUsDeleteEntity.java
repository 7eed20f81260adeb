/*
 * Partner delete request for the us package, inheriting the non-empty ids check.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.us;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentDeleteEntity;
import lombok.Data;

@Data
public class CooperativePartnerUsDeleteEntity extends CooperativePartnerAgentDeleteEntity {
}
