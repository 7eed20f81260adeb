/*
 * Lombok @Data row for a rule on a single login on a platform, with a note and the time it was
 * added.
 */
package com.crm.rely.backend.core.dto.risk.close.trade.login;

import java.util.Date;

import lombok.Data;

@Data
public class RiskCloseTradeLoginDto {
    private Long id;
    private String platform;
    private Long login;
    private String note;
    private Date addTime;
}
