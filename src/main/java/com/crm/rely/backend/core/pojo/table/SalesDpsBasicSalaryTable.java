/*
 * Maps sales_dps_basic_salary, a Float amount with a remark for one sales id, number and name in
 * one ym period, with the adding user and time.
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
@Table(name = "sales_dps_basic_salary")
public class SalesDpsBasicSalaryTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    /**
     * Stored on the row itself, so it keeps the value given when the row was written.
     */
    private String salesName;
    private String ym;
    private Float amount;
    private String remark;
    private Date addTime;
    private Long addUser;
}
