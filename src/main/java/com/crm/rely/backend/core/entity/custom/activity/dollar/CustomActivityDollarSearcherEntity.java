/*
 * Adds three optional filters to BasePageEntity: a String stamp, an id and an Integer status; none
 * is validated, so any of them may be null.
 */
package com.crm.rely.backend.core.entity.custom.activity.dollar;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityDollarSearcherEntity extends BasePageEntity {
    private String stamp;
    private Long cId;
    private Integer status;
}
