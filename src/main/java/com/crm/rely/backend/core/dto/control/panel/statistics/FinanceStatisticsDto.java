/*
 * Finance figures for one date: deposit, withdrawal and net deposit amounts, new customs and
 * logins, and volume, with amounts as Float.
 */
package com.crm.rely.backend.core.dto.control.panel.statistics;

import java.util.Date;
import lombok.Data;

@Data
public class FinanceStatisticsDto {
    private Date date;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float netDeposit;
    private Integer addCustomNum;
    private Integer addLoginNum;
    private Float volume;
}
