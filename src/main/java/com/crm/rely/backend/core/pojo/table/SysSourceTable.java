package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Where clients come from; code goes in the sign-up link, number counts the clients who came by it.
 */
@Data
@Entity
@Table(name = "sys_source")
public class SysSourceTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String code;
    private Integer number;
    private String remark;
}
