/*
 * One swap charge: its date, a Float amount, the symbol, and the platform, login and ticket it
 * applies to.
 */
package com.crm.rely.backend.core.pojo.view;

import java.util.Date;
import lombok.Data;

@Data
public class TradeSwapsView {
    private Date swapsDate;
    private Float amount;
    private String symbol;
    private String platform;
    private Long login;
    private Long ticket;
    private Long id;
}
