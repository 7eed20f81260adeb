/*
 * Holds a symbol's startTime and endTime as Strings, so their format is not checked here, plus a
 * Date addTime.
 */
package com.crm.rely.backend.core.dto.risk.symbol.qutoe.date;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolQuoteDateDto {
    private Long id;
    private String platform;
    private String symbol;
    private String startTime;
    private String endTime;
    private Date addTime;
}
