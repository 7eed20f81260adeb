/*
 * Names one set of login numbers on a platform that share a single volumeRate, which is held as
 * BigDecimal.
 */
package com.crm.rely.backend.core.entity.risk.copy.trade.array;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

@Data
public class RiskCopyTradeArrayAddEntity {
    private String name;
    private String platform;
    private List<Long> logins;
    private BigDecimal volumeRate;
}
