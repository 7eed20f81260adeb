/*
 * Adds an exclusion record for a required cId, with an optional ibNo, remark and add fields.
 */
package com.crm.rely.backend.core.entity.agent.exclude;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentCustomExcludeAddEntity {
    @NotNull(message = "cid_not_null")
    private Long cId;
    private String ibNo;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
