/*
 * Maps a row of sales_salary_record: an amount for a salesperson, with Integer record type,
 * operate type and status, a serial, a note and a remark, and who added the row, when, and when it
 * was modified.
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
@Table(name = "sales_salary_record")
public class SalesSalaryRecordTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private Float amount;
    private Integer recordType;
    private Integer operateType;
    private String serial;
    private Integer status;
    private String note;
    private String remark;
    private Date addTime;
    private Long addUser;
    private Date modifyTime;

    /**
     * Returns a new empty record on each call with all fields null for callers to fill; id is left
     * for the database to assign on insert.
     */
    public static SalesSalaryRecordTable getInstance() {
        return new SalesSalaryRecordTable();
    }
}
