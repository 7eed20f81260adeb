/*
 * Maps a row of sales_reward_worth_statistics: per salesId and statisticsDate, the deposit,
 * withdrawal, agent withdrawal and worth-deposit amounts and the added and real client counts,
 * with no add or modify times of its own.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "sales_reward_worth_statistics")
public class SalesRewardWorthStatisticsTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float agentWithdrawAmount;
    private Float worthDepositAmount;
    private Integer addCustomNum;
    private Integer realCustomNum;
    private Date statisticsDate;
}
