/*
 * One link between an agent, given by ibId and ibNo, and a cId, with the time added.
 */
package com.crm.rely.backend.core.dto.agent.custom;

import java.util.Date;
import lombok.Data;

@Data
public class AgentCustomLinkListDto {
    private Long id;
    private Long ibId;
    private Long cId;
    private String ibNo;
    private Date addTime;
}
