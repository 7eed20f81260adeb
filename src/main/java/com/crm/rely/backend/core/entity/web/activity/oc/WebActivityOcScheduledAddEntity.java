/*
 * Ties an areaId and an allocationAgentId to a start and end Date, with a status and creator audit
 * fields.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import lombok.Data;

@Data
public class WebActivityOcScheduledAddEntity {
    private Long areaId;
    private Long allocationAgentId;
    private Date startTime;
    private Date endTime;
    private Integer status;
    private Long addUser;
    private Date addTime;
}
