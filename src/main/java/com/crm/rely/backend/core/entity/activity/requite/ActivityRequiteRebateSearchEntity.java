/*
 * Paged rebate search filtered only by ibNo; equality includes the inherited page.
 */
package com.crm.rely.backend.core.entity.activity.requite;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ActivityRequiteRebateSearchEntity extends BasePageEntity {
    private String ibNo;
}
