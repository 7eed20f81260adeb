/*
 * Maps a row of sales_reward_activity: a reward amount and Integer rewardType given to a
 * salesperson on rewardDate, stored with a deposit amount, a client count, a cId and the time the
 * row was added.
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
@Table(name = "sales_reward_activity")
public class SalesRewardActivityTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesName;
    private Long cId;
    private Float depositAmount;
    private Integer customNum;
    private Float rewardAmount;
    private Integer rewardType;
    private Date rewardDate;
    private Date addTime;
}
