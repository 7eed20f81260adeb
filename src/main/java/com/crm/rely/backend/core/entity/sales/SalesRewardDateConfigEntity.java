/*
 * Activity start and end dates held as unparsed strings.
 */
package com.crm.rely.backend.core.entity.sales;

import lombok.Data;

@Data
public class SalesRewardDateConfigEntity {
    private String activityStartDate;
    private String activityEndDate;
}
