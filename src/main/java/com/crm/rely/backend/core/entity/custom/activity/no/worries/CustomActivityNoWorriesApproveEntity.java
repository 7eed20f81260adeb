/*
 * Only id is required when validated; status and approveDesc may both be null.
 */
package com.crm.rely.backend.core.entity.custom.activity.no.worries;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityNoWorriesApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
}
