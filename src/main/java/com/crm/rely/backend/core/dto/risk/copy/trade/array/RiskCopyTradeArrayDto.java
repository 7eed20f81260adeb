/*
 * Lombok @Data row for a named group of logins on a platform that share one BigDecimal volumeRate,
 * with the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.copy.trade.array;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskCopyTradeArrayDto {
    private Long id;
    private String name;
    private String platform;
    /**
     * The setter stores the list reference it is given, so callers should not change that list
     * afterwards.
     */
    private List<Long> logins;
    private BigDecimal volumeRate;
    private Date addTime;
}
