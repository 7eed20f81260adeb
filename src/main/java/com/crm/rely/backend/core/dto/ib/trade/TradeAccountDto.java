/*
 * Lombok @Data row for one trading account: its login and platform, the owner name and ibNo,
 * leverage, and Float margin, credit, equity and balance.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import lombok.Data;

@Data
public class TradeAccountDto {
    /**
     * Lombok builds the getCId and setCId accessors from this name as it is written.
     */
    private Long cId;
    private Integer leverage;
    private Float margin;
    private Float credit;
    private Float equity;
    private Float balance;
    private String name;
    private String ibNo;
    private String platform;
    private Long login;
}
