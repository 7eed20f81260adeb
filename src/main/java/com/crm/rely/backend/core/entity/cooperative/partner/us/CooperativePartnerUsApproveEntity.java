package com.crm.rely.backend.core.entity.cooperative.partner.us;

import lombok.Data;

@Data
public class CooperativePartnerUsApproveEntity {
}
