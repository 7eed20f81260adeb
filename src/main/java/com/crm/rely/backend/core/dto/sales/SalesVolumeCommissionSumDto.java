/*
 * Holds four Float totals for volume and commission.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesVolumeCommissionSumDto {
    private Float volume;
    private Float personalCommission;
    private Float teamVolume;
    private Float teamCommission;

    /**
     * Returns a new instance whose four fields are null, not zero.
     */
    public static SalesVolumeCommissionSumDto getInstance() {
        return new SalesVolumeCommissionSumDto();
    }
}
