/*
 * One volume tier: a Float rate attached to a range from minVolume to maxVolume; the bounds are
 * not checked against each other.
 */
package com.crm.rely.backend.core.entity.sales;

import lombok.Data;

@Data
public class SalesCommissionVolumeRuleEntity {
    private Float minVolume;
    private Float maxVolume;
    private Float rate;
}
