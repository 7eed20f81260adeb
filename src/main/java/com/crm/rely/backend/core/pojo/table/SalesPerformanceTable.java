/*
 * Maps a row of sales_performance: one salesperson's deposit, withdrawal and worth-deposit amounts
 * and total and added client counts for a statisticsDate, stored with a leaderId and the time the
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
@Table(name = "sales_performance")
public class SalesPerformanceTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long leaderId;
    private Long salesId;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Integer customNum;
    private Integer addCustomNum;
    private Date statisticsDate;
    private Date addTime;
}
