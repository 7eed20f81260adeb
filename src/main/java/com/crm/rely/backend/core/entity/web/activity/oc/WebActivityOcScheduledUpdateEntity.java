/*
 * Update form of a schedule record. It has a required id, replacement areaId, allocationAgentId,
 * Date window and status, and modifier audit fields.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityOcScheduledUpdateEntity {
    /**
     * Null fails validation with id_not_null; every other field may be left null.
     */
    @NotNull(message = "id_not_null")
    private Long id;
    private Long areaId;
    private Long allocationAgentId;
    private Date startTime;
    private Date endTime;
    private Integer status;
    private Long modifyUser;
    private Date modifyTime;
}
