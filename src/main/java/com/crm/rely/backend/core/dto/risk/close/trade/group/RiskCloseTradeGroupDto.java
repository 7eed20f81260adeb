/*
 * Lombok @Data row for a rule on one group code and platform, with a list of logins to exclude, a
 * note and the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.close.trade.group;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class RiskCloseTradeGroupDto {
    private Long id;
    private String platform;
    private String groupCode;
    /**
     * The list is held by reference, and Lombok's equals compares its Long entries in order.
     */
    private List<Long> excludeLogins;
    private String note;
    private Date addTime;
}
