/*
 * Holds only the Float amount column of TradeSwapsDto, and getInstance returns a new instance each
 * time it is called.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSwapsSumDto {

    public static TradeSwapsSumDto getInstance() {
        return new TradeSwapsSumDto();
    }
    private Float amount;
}
