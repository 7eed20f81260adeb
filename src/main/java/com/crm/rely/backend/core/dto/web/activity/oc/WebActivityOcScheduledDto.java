/*
 * Holds a schedule row tying an allocationAgentId to an areaId between startTime and endTime, with
 * an Integer status; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcScheduledDto {
    private Long id;
    private Long areaId;
    private Long allocationAgentId;
    private Date startTime;
    private Date endTime;
    private Integer status;
    private Date addTime;
}
