package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A bank clients may pick for deposits and withdrawals; only valid ones are listed to them, by subIndex.
 */
@Data
@Entity
@Table(name = "sys_bank")
public class SysBankTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String code;
    private String icon;
    private Integer valid;
    private Integer subIndex;
    private String remark;
}
