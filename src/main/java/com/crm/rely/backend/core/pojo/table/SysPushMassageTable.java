package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A message pushed to clients' portal, by type and language, shown in subIndex order.
 */
@Data
@Entity
@Table(name = "sys_push_massage")
public class SysPushMassageTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String title;
    private String content;
    private String lang;
    private Integer type;
    private Integer valid;
    private Integer subIndex;
}
