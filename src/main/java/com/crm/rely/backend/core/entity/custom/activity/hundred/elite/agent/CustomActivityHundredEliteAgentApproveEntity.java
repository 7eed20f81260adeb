/*
 * Requires only id under validation; status and approveDesc are optional, so a null status passes.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityHundredEliteAgentApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
}
