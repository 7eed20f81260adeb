/*
 * A partner us record; it adds no fields and inherits all of them from CooperativePartnerAgentDto.
 */
package com.crm.rely.backend.core.dto.cooperative.partner.us;

import com.crm.rely.backend.core.dto.cooperative.partner.agent.CooperativePartnerAgentDto;
import lombok.Data;

@Data
public class CooperativePartnerUsDto extends CooperativePartnerAgentDto {
}
