/*
 * Maps a row of sys_custom_blacklist holding a person's name, email, phone and idNumber plus a
 * remark; each field is a nullable String or Long, and id is generated on insert.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A person who may not open an account.
 */
@Data
@Entity
@Table(name = "sys_custom_blacklist")
public class SysCustomBlacklistTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String idNumber;
    private String remark;
}
