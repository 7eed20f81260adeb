/*
 * Holds the platform, group code, excluded login numbers and a note for one add request; Lombok
 * generates accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.group;

import java.util.List;

import lombok.Data;

@Data
public class RiskCloseTradeGroupAddEntity {
    private String platform;
    private String groupCode;
    private List<Long> excludeLogins;
    private String note;
}
