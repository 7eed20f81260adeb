/*
 * Requires a non-blank name; groups and remark are plain optional strings.
 */
package com.crm.rely.backend.core.entity.custom.group.category;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class CustomGroupCategoryAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String groups;
    private String remark;
}
