/*
 * One day's withdraw, deposit, equity and balance for a login, as a single chart point.
 */
package com.crm.rely.backend.model.dto.account;

import java.util.Date;
import lombok.Data;

@Data
public class DailyAccountFinanceChartDto {
    private Float withdraw;
    private Float deposit;
    private Float equity;
    private Float balance;
    private Date dailyDate;
    private Long login;
}
