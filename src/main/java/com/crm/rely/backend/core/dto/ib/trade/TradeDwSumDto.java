/*
 * Holds the three Float columns of TradeDwDto, deposit, withdrawal and credit, with nothing else.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeDwSumDto {
    private Float deposit;
    private Float withdrawal;
    private Float credit;
}
