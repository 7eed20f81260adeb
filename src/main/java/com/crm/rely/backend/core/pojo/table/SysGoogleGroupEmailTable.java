/*
 * Maps a row of sys_google_group_email, a named group address with a remark; id is assigned by the
 * database identity column when the row is inserted.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A Google group mailbox managers can be put in.
 */
@Data
@Entity
@Table(name = "sys_google_group_email")
public class SysGoogleGroupEmailTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String email;
    private String remark;
}
