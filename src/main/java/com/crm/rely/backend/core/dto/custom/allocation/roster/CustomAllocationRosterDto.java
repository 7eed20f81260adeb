/*
 * Contact entry (name, email, phone, country) with allocationAgentId and agentName, plus
 * allocationTime and addTime, each of which can be null.
 */
package com.crm.rely.backend.core.dto.custom.allocation.roster;

import lombok.Data;

import java.util.Date;

@Data
public class CustomAllocationRosterDto {
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String country;
    private Long allocationAgentId;
    private String agentName;
    private Date allocationTime;
    private Date addTime;
}
