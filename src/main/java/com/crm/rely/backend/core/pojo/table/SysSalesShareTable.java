package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A change of a salesperson's share: the old and new value, who made it and when.
 */
@Data
@Entity
@Table(name = "sys_sales_share")
public class SysSalesShareTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long salesId;
    private String salesNo;
    private BigDecimal oldShare;
    private BigDecimal newShare;
    private Date addTime;
    private Long addUser;
}
