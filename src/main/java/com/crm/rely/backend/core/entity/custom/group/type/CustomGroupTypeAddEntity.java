/*
 * Requires a non-blank name and reports name_not_null otherwise; remark is optional.
 */
package com.crm.rely.backend.core.entity.custom.group.type;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class CustomGroupTypeAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String remark;
}
