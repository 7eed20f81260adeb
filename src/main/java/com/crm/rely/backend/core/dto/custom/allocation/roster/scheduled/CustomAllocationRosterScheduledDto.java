/*
 * Named schedule keyed by an Integer weekday, holding a list of
 * CustomAllocationRosterScheduledRuleDto entries, each an ibNo with its country entities, plus
 * lastTime and addTime.
 */
package com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled;

import com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledRuleDto;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomAllocationRosterScheduledDto {
    private Long id;
    private String name;
    private Integer weekday;
    private List<CustomAllocationRosterScheduledRuleDto> rules;
    private Date lastTime;
    private Date addTime;
}
