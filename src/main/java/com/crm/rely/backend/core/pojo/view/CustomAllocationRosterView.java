/*
 * Customer row with contact details and country, plus the agent the customer is allocated to, that
 * agent's name, the allocation time and the creation time.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

import java.util.Date;

@Data
public class CustomAllocationRosterView {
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
