/*
 * Requires id when validated; name, groups and remark are optional, so name may be null or blank
 * here.
 */
package com.crm.rely.backend.core.entity.custom.group.category;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomGroupCategoryUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    private String groups;
    private String remark;
}
