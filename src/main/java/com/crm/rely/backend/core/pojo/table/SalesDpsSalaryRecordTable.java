/*
 * Maps sales_dps_salary_record, the row for one sales id and ym holding salary, volume, dw and
 * total Float amounts.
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
@Table(name = "sales_dps_salary_record")
public class SalesDpsSalaryRecordTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private String ym;
    private Float salaryAmount;
    private Float volumeAmount;
    private Float dwAmount;
    /**
     * A stored column the entity does not compute from the other three amounts, so it holds
     * whatever value was set before saving.
     */
    private Float totalAmount;
}
