/*
 * Maps a row of sys_user_login_history recording a login by loginUser: the IP it came from, its
 * time and an address string; it implements Serializable, so instances can go through Java
 * serialization.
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

@Data
@Entity
@Table(name = "sys_user_login_history")
public class SysUserLoginHistoryTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long loginUser;
    private String loginIp;
    private Date loginTime;
    private String address;
}
