/*
 * Maps a row of sys_node: a menu entry with name, code, icon, link, a show flag and subIndex,
 * placed under parent pid, plus who created and changed it, from which IP and when.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * A menu node of the admin screens; pid 0 for a root.
 */
@Data
@Entity
@Table(name = "sys_node")
public class SysNodeTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long pid;
    private String name;
    private String code;
    private String icon;
    private String link;
    /**
     * SHOW is a reserved word in SQL dialects such as MySQL; the backticks ask for the column name
     * to be quoted so generated statements parse.
     */
    @Column(name = "`show`")
    private Boolean show;
    private Integer subIndex;
    private String addIp;
    private Date addTime;
    private Long addUser;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
