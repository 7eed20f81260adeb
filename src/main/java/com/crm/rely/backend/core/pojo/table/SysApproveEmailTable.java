/*
 * Maps a row of sys_approve_email, holding one address with a free-text remark; id comes from the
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
 * An email address on the approved list.
 */
@Data
@Entity
@Table(name = "sys_approve_email")
public class SysApproveEmailTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String email;
    private String remark;
}
