/*
 * Counts for an agent activity: enrolments, logins and customs.
 */
package com.crm.rely.backend.core.dto.agent.activity.statistics;

import lombok.Data;

@Data
public class AgentActivityStatisticsDto {
    private Integer enrollNumber;
    private Integer loginNumber;
    private Integer customNumber;
}
