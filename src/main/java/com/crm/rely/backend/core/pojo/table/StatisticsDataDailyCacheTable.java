/*
 * Holds one statisticsDate's totals as a plain Lombok bean: counts of active and new clients,
 * logins, depositors and IBs as Integer, and money figures such as deposits, withdrawals,
 * commissions, transfers, profit and volume as BigDecimal. With no @Entity or @Id, JPA does not
 * map it to any table.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsDataDailyCacheTable {
    private Integer activeCusomNum;
    private Integer activeLoginNum;
    private Integer activeLoginTradeNum;
    private Integer addCustomNum;
    private Integer addDepositNum;
    private Integer addIbNum;
    private String addIp;
    private Integer addLoginNum;
    private Date addTime;
    private Long addUser;
    private BigDecimal commission;
    private BigDecimal depositAmount;
    private BigDecimal ibCmmissionTransfer;
    private BigDecimal ibCommission;
    private BigDecimal ibTransfer;
    private BigDecimal ibTransferIb;
    private BigDecimal ibWithdraw;
    private BigDecimal netDeposit;
    private BigDecimal profit;
    private Date statisticsDate;
    private BigDecimal storage;
    private BigDecimal volume;
    private BigDecimal withdrawAmount;
}
