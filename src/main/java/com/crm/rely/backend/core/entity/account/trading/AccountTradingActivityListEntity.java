/*
 * Filters for a paged trading activity list with two separate date ranges, one on ticket time and
 * one on deposit time, plus stamp, login and ibNo.
 */
package com.crm.rely.backend.core.entity.account.trading;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AccountTradingActivityListEntity extends BasePageEntity {
    private String stamp;
    private Long login;
    private String ibNo;
    private Date ticketTimeStartDate;
    private Date ticketTimeEndDate;
    private Date depositTimeStartDate;
    private Date depositTimeEndDate;
}
