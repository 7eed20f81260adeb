/*
 * Request to add a source with a non-blank name and an optional remark.
 */
package com.crm.rely.backend.core.entity.system.source;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysSourceAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String remark;
}
