/*
 * Maps a row of sys_trade_date_config holding one tradeDate as a java.util.Date with a remark; the
 * id is generated by the database on insert.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A trading day set by hand.
 */
@Data
@Entity
@Table(name = "sys_trade_date_config")
public class SysTradeDateConfigTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Date tradeDate;
    private String remark;
}
