/*
 * A partner subset record; it adds no fields and inherits all of them from
 * CooperativePartnerAgentDto.
 */
package com.crm.rely.backend.core.dto.cooperative.partner.subset;

import com.crm.rely.backend.core.dto.cooperative.partner.agent.CooperativePartnerAgentDto;
import lombok.Data;

@Data
public class CooperativePartnerSubsetDto extends CooperativePartnerAgentDto {
}
