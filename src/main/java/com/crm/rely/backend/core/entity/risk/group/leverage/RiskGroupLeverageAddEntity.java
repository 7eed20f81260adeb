/*
 * Holds the platform, group code, integer leverage and a note for adding one group record.
 */
package com.crm.rely.backend.core.entity.risk.group.leverage;

import lombok.Data;

@Data
public class RiskGroupLeverageAddEntity {
    private String platform;
    private String groupCode;
    private Integer leverage;
    private String note;
}
