package com.crm.rely.backend.core.dto.cooperative.partner.us;

import lombok.Data;

@Data
public class CooperativePartnerUsDto {
}
