/*
 * Holds a named entry on a platform with an Integer status, a note and add time.
 */
package com.crm.rely.backend.core.dto.risk.symbol.gtc.pending;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolGtcPendingDto {
    private Long id;
    private String platform;
    private String name;
    private Integer status;
    private String note;
    private Date addTime;
}
