/*
 * Lombok @Data holder pairing a platform, group code and symbol with an Integer leverage and its
 * add time.
 */
package com.crm.rely.backend.core.dto.risk.group.leverage.symbol;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupLeverageSymbolDto {
    private Long id;
    private String platform;
    private String groupCode;
    private String symbol;
    private Integer leverage;
    private Date addTime;
}
