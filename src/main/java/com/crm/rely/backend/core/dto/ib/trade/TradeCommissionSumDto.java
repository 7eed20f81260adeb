/*
 * Holds only the six Float numeric columns of TradeCommissionDto, with no identifiers or times.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeCommissionSumDto {
    private Float volume;
    private Float rebatePoint;
    private Float rebateAmount;
    private Float commissionPoint;
    private Float commissionAmount;
    private Float pammCharge;
}
