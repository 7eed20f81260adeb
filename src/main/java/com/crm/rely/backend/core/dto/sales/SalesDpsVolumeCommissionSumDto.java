/*
 * Holds a Float volume and amount pair, both null until set.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesDpsVolumeCommissionSumDto {
    private Float volume;
    private Float amount;
}
