/*
 * Lombok @Data row that links a login to a followLogin on one platform, with a BigDecimal
 * volumeRate, a note and the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.copy.trade;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class RiskCopyTradeDto {
    private Long id;
    private String platform;
    private Long login;
    private Long followLogin;
    /**
     * The rate is a BigDecimal, so its scale counts in Lombok's equals.
     */
    private BigDecimal volumeRate;
    private String note;
    private Date addTime;
}
