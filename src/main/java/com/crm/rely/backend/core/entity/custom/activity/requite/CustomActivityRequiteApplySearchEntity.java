/*
 * Adds three optional filters to BasePageEntity, none validated; callSuper brings inherited fields
 * into Lombok's equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.activity.requite;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityRequiteApplySearchEntity extends BasePageEntity {
    private Long cId;
    private String ibNo;
    private Integer status;
}
