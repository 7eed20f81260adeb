package com.crm.rely.backend.core.entity.cooperative.partner.subset;

import lombok.Data;

@Data
public class CooperativePartnerSubsetUpdateEntity {
}
