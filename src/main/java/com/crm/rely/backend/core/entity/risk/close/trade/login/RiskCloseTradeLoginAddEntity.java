/*
 * Holds the platform, login number and note for adding one login record.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.login;

import lombok.Data;

@Data
public class RiskCloseTradeLoginAddEntity {
    private String platform;
    private Long login;
    private String note;
}
