/*
 * Paged filter by month, salesId and a Float depositAmount.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SelesRewardStatisticsEntity extends BasePageEntity {
    private String month;
    private Long salesId;
    private Float depositAmount;
}
