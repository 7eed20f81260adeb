package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import lombok.Data;

@Data
public class CooperativePartnerAgentUpdateEntity {
}
