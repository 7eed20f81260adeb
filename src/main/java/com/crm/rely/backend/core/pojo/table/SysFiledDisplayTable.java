package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Which columns of one screen (displayType) a manager shows, as JSON.
 */
@Data
@Entity
@Table(name = "sys_filed_display")
public class SysFiledDisplayTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long userId;
    private Integer displayType;
    private String displayContent;
}
