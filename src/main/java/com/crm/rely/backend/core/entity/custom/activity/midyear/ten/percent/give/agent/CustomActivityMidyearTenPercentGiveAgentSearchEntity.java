/*
 * Adds a single optional ibNo filter to BasePageEntity; callSuper makes equals and hashCode
 * compare the inherited fields as well.
 */
package com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityMidyearTenPercentGiveAgentSearchEntity extends BasePageEntity {
    private String ibNo;
}
