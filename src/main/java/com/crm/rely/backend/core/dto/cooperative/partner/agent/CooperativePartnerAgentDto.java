package com.crm.rely.backend.core.dto.cooperative.partner.agent;

import lombok.Data;

@Data
public class CooperativePartnerAgentDto {
}
