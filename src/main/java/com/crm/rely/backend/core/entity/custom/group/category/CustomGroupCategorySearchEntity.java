/*
 * Adds an optional name filter to BasePageEntity; equals and hashCode cover only that field.
 */
package com.crm.rely.backend.core.entity.custom.group.category;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomGroupCategorySearchEntity extends BasePageEntity {
    private String name;
}
