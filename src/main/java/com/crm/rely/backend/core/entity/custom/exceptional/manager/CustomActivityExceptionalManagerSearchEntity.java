/*
 * Adds two optional filters to BasePageEntity; callSuper includes inherited fields in Lombok's
 * equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityExceptionalManagerSearchEntity extends BasePageEntity {
    private Long cId;
    private Integer status;
}
