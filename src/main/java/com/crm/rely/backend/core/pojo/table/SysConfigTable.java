/*
 * Maps a row of sys_config with a display name, remark and pwd beside code and value, and records
 * the IP, time and user of the row's creation and of its last change.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A system setting: code names it, value holds it (text or JSON).
 */
@Data
@Entity
@Table(name = "sys_config")
public class SysConfigTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private String name;
    private String value;
    private String remark;
    private String pwd;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
