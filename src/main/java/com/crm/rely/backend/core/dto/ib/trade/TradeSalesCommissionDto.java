/*
 * Lombok @Data row for one trade's commission: ticket, login, symbol, close time, Float commission
 * and volume, and the ib and sales numbers it is linked to.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSalesCommissionDto {
    private Date closeTime;
    private Float commission;
    private Float volume;
    private String symbol;
    private Long ticket;
    private Long login;
    private String ibNo;
    private String salesNo;
}
