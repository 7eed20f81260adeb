/*
 * Subset partner search, inheriting the type, name, email and status filters and the page.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentSearchEntity;
import lombok.Data;

@Data
public class CooperativePartnerSubsetSearchEntity extends CooperativePartnerAgentSearchEntity {
}
