/*
 * Requires a non-blank loginName and fails with parameter_error otherwise.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class CustomInfoUnsealEntity {
    @NotBlank(message = "parameter_error")
    private String loginName;
}
