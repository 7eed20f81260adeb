/*
 * Maps a row of sales_performance_info, a salesperson's figures for one reportDate: the deposit
 * target beside the deposit, withdrawal and worth-deposit amounts, and the client target beside
 * the number of clients added. The database generates id on insert.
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
@Table(name = "sales_performance_info")
public class SalesPerformanceInfoTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesName;
    private Integer salesType;
    private Date reportDate;
    private Float depositTarget;
    private Float depositAmount;
    private Float withdrawAmount;
    private Float worthDepositAmount;
    private Integer customTarget;
    private Integer addCustomNum;
}
