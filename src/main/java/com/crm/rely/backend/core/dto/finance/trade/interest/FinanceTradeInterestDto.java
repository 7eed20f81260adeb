/*
 * Row for a login on a platform with cId, pIbNo, salesNo and name, a BigDecimal amount and serial,
 * status and tradeStatus codes, a tradeTicket string and addTime.
 */
package com.crm.rely.backend.core.dto.finance.trade.interest;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceTradeInterestDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private String salesNo;
    private String platform;
    private Long login;
    private String name;
    private BigDecimal amount;
    private String serial;
    private Integer status;
    private Integer tradeStatus;
    private String tradeTicket;
    private Date addTime;
}
