/*
 * Lists an ibNo with a remark and the time it was added.
 */
package com.crm.rely.backend.core.dto.ib.exclude;

import java.util.Date;
import lombok.Data;

@Data
public class AgentPcExcludeDto {
    private Long id;
    private String ibNo;
    private String remark;
    private Date addTime;
}
