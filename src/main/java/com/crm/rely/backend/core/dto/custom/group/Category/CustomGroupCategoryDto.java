/*
 * Named category with a remark, and its groups are kept as one String rather than a list.
 */
package com.crm.rely.backend.core.dto.custom.group.Category;

import lombok.Data;

@Data
public class CustomGroupCategoryDto {
    private Long id;
    private String name;
    private String groups;
    private String remark;
}
