package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * How many days of interest a trading account (login) is charged for.
 */
@Data
@Entity
@Table(name = "sys_interest_login_day_number")
public class SysInterestLoginDayNumberTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private Integer dayNumber;
    private String remark;
}
