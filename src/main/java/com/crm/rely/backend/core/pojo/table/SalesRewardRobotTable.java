/*
 * Maps a row of sales_reward_robot: a salesName with Integer minimum and maximum bounds for
 * deposit client count, deposit amount and trading client count, so the amount bounds hold whole
 * numbers; the row carries no salesId or date.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "sales_reward_robot")
public class SalesRewardRobotTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String salesName;
    private Integer depositCustomNumMin;
    private Integer depositCustomNumMax;
    private Integer depositAmountMin;
    private Integer depositAmountMax;
    private Integer tradeCustomNumMin;
    private Integer tradeCustomNumMax;
}
