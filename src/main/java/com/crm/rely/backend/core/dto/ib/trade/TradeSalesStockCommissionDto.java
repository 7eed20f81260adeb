/*
 * Lombok @Data row for one login's commission on a symbol type: the sales number, Float volume,
 * openPrice and commission.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeSalesStockCommissionDto {
    private String salesNo;
    private Long login;
    private String symbolTypeName;
    private Float volume;
    private Float openPrice;
    private Float commission;
}
