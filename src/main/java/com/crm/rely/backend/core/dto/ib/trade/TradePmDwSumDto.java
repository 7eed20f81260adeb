/*
 * Holds only the Float amount column of TradePmDwDto.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradePmDwSumDto {
    private Float amount;
}
