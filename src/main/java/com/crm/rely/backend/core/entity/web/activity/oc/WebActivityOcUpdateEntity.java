/*
 * Updates one contact record, with id and status both required.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityOcUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    /**
     * Validated separately from id: a request with an id but no status still fails, with
     * status_not_null. allocationAgentId and remark remain optional.
     */
    @NotNull(message = "status_not_null")
    private Integer status;
    private Long allocationAgentId;
    private String remark;
    private Long modifyUser;
    private Date modifyTime;
}
