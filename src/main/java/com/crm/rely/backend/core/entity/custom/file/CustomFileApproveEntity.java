/*
 * Requires id and status when validated, and a null status reports parameter_error; approveDesc is
 * optional.
 */
package com.crm.rely.backend.core.entity.custom.file;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomFileApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "parameter_error")
    private Integer status;
    private String approveDesc;
}
