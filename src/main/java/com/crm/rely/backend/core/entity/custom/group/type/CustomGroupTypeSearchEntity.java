/*
 * Adds an optional name filter to BasePageEntity; equals and hashCode consider only name.
 */
package com.crm.rely.backend.core.entity.custom.group.type;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomGroupTypeSearchEntity extends BasePageEntity {
    private String name;
}
