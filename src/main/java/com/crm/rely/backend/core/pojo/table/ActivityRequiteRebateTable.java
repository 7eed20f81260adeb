/*
 * JPA entity for the activity_requite_rebate table, holding a rebate amount keyed by ibNo, with
 * who added and last modified it, from which IP and when.
 */
package com.crm.rely.backend.core.pojo.table;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "activity_requite_rebate")
public class ActivityRequiteRebateTable {
    /**
     * Assigned by the database's identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String ibNo;
    /**
     * BigDecimal keeps the exact decimal value instead of a binary approximation.
     */
    private BigDecimal rebate;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
