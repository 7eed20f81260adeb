/*
 * One trading account's figures for a day on a platform: withdrawals, deposits, equity and
 * balance, all held as Float.
 */
package com.crm.rely.backend.model.pojo.table;

import java.util.Date;
import lombok.Data;

@Data
public class DailyAccountFinanceTable {
    private Float withdraw;
    private Float deposit;
    private Float equity;
    private Float balance;
    private Date dailyDate;
    private String platform;
    private Long login;
}
