/*
 * Approves a partner agent. Both id and status are required, and the us and subset approve
 * requests reuse these checks.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CooperativePartnerAgentApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "status_not_null")
    private Integer status;
    private String approveRemark;
    private Date modifyTime;
    private Long modifyUser;
}
