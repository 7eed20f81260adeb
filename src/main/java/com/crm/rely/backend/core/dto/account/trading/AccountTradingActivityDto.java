/*
 * One login's activity row: name, ibNo and salesNo, platform, and the ticketTime, depositTime and
 * registration dates.
 */
package com.crm.rely.backend.core.dto.account.trading;

import java.util.Date;

import lombok.Data;

@Data
public class AccountTradingActivityDto {
    private Long login;
    private String name;
    private String ibNo;
    private String salesNo;
    private Date ticketTime;
    private Date depositTime;
    private Date registration;
    private String platform;
}
