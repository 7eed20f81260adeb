/*
 * Lombok @Data row of one swap charge: the swap date, a Float amount, symbol, platform, login,
 * ticket and id. It is declared before its fields, but field order does not affect how the static
 * getInstance factory behaves.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSwapsDto {

    /**
     * Returns a new, empty instance on every call, with all fields null.
     */
    public static TradeSwapsDto getInstance() {
        return new TradeSwapsDto();
    }
    private Date swapsDate;
    private Float amount;
    private String symbol;
    private String platform;
    private Long login;
    private Long ticket;
    private Long id;
}
