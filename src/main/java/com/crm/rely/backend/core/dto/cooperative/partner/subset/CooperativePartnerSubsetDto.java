package com.crm.rely.backend.core.dto.cooperative.partner.subset;

import lombok.Data;

@Data
public class CooperativePartnerSubsetDto {
}
