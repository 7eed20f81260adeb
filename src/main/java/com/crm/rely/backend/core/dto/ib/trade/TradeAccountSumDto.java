/*
 * Holds only the four Float money columns of TradeAccountDto, with no account identifiers.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeAccountSumDto {
    private Float margin;
    private Float credit;
    private Float equity;
    private Float balance;
}
