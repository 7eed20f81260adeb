/*
 * Holds a named symbol entry on a platform with Integer source, adjust time and add time.
 */
package com.crm.rely.backend.core.dto.risk.symbol;

import java.util.Date;

import lombok.Data;

@Data
public class RiskSymbolDto {
    private Long id;
    private String name;
    private String platform;
    private Integer source;
    private Date adjustTime;
    private Date addTime;
}
