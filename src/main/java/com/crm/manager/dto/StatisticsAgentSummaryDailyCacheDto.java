/*
 * Per-agent daily statistics record keyed by date, agent and sales ids, holding money totals as
 * BigDecimal and daily counts as Integer.
 */
package com.crm.manager.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class StatisticsAgentSummaryDailyCacheDto {
    /* 日期 */
    private Date statisticsDate;

    /* 代理id */
    private Long agentId;
    /* 销售id */
    private Long salesId;

    /* 出金 */
    private BigDecimal ibWithdraw;
    /* 佣金转入账户 */
    private BigDecimal ibTransfer;
    /* 真实入账 */
    private BigDecimal ibCmmissionTransfer;
    /* 内部转账 */
    private BigDecimal ibTransferIb;

    /* 日活客户数 */
    private Integer activeCustomNum;
    /* 日新增客户数 */
    private Integer addCustomNum;
    /* 日新增代理数 */
    private Integer addIbNum;

}
