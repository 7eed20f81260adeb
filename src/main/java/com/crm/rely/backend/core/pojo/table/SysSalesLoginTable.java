/*
 * Maps a row of sys_sales_login, linking a numeric login to an ibNo string, with a note and add
 * and modify times; id is generated by the database on insert.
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
 * A trading account (login) counted as a salesperson's (ibNo) own.
 */
@Data
@Entity
@Table(name = "sys_sales_login")
public class SysSalesLoginTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String ibNo;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
