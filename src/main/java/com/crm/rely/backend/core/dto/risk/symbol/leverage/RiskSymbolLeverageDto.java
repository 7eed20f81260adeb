/*
 * Pairs a named entry on a platform with a BigDecimal rate, a note and add time.
 */
package com.crm.rely.backend.core.dto.risk.symbol.leverage;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolLeverageDto {
    private Long id;
    private String platform;
    private String name;
    private BigDecimal rate;
    private String note;
    private Date addTime;
}
