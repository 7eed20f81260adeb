/*
 * One cId excluded for an ibNo, with a remark and add and modify times.
 */
package com.crm.rely.backend.core.dto.agent.exclude;

import java.util.Date;
import lombok.Data;

@Data
public class AgentCustomExcludeListDto {
    private Long id;
    private Long cId;
    private String ibNo;
    private String remark;
    private Date addTime;
    private Date modifyTime;
}
