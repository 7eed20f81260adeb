/*
 * Maps a row of sys_email_config with the host, port, account and password used to send mail, plus
 * Integer sslValid and valid flags; the database assigns id on insert.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A mailbox the system sends from.
 */
@Data
@Entity
@Table(name = "sys_email_config")
public class SysEmailConfigTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String host;
    private Integer port;
    private String account;
    private String password;
    private Integer sslValid;
    private Integer valid;
}
