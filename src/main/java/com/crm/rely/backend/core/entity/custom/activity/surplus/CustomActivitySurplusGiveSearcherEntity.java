/*
 * Adds four optional filters to BasePageEntity, none validated; callSuper includes the inherited
 * fields in equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.activity.surplus;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivitySurplusGiveSearcherEntity extends BasePageEntity {
    private String stamp;
    private Long cId;
    private Long login;
    private Integer status;
}
