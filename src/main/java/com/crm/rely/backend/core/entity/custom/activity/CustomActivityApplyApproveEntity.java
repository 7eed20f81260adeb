/*
 * Approves an activity application. The id and status are required; approveDesc is optional.
 */
package com.crm.rely.backend.core.entity.custom.activity;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityApplyApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "status_not_null")
    private Integer status;
    private String approveDesc;
}
