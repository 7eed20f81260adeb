/*
 * Holds only the Float commission and volume columns of TradeSalesCommissionDto.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesCommissionSumDto {
    private Float commission;
    private Float volume;
}
