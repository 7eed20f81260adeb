/*
 * Requires a loginName with non-whitespace content and reports parameter_error otherwise.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class CustomInfoCheckSealEntity {
    @NotBlank(message = "parameter_error")
    private String loginName;
}
