/*
 * One amount tier: a Float amount attached to a range from minAmount to maxAmount; nothing here
 * orders or checks the bounds.
 */
package com.crm.rely.backend.core.entity.sales;

import lombok.Data;

@Data
public class SalesCommissionSalaryRuleEntity {
    private Float minAmount;
    private Float maxAmount;
    private Float amount;
}
