/*
 * Maps a row of sales_reward_statistics: per salesperson and statisticsDate, the deposit amount,
 * the depositing and trading client counts and a reward amount, with addTime and modifyTime for
 * when the row was written and changed.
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
@Table(name = "sales_reward_statistics")
public class SalesRewardStatisticsTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesName;
    private Float depositAmount;
    private Integer depositCustomNum;
    private Integer tradeCustomNum;
    private Float rewardAmount;
    private Date statisticsDate;
    private Date addTime;
    private Date modifyTime;
}
