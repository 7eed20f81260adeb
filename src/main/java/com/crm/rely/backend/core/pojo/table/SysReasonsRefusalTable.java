package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A reason a client's application may be refused, in Chinese and English.
 */
@Data
@Entity
@Table(name = "sys_reasons_refusal")
public class SysReasonsRefusalTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String content;
    private String enContent;
    private Integer type;
    private Integer subIndex;
}
