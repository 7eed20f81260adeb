/*
 * Pairs a login with a followLogin on one platform, with a note and a volumeRate held as
 * BigDecimal so decimal ratios stay exact.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class RiskCopyTradeAddEntity {
    private String platform;
    private Long login;
    private Long followLogin;
    private BigDecimal volumeRate;
    private String note;
}
