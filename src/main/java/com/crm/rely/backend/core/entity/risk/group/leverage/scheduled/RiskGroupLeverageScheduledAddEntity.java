/*
 * Holds the platform, group code and integer leverage, together with an executeTime held as
 * java.util.Date.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage.scheduled;

import java.util.Date;

import lombok.Data;

@Data
public class RiskGroupLeverageScheduledAddEntity {
    private String platform;
    private String groupCode;
    private Integer leverage;
    private Date executeTime;
}
