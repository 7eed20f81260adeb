package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A mail's subject and body by code; SYSTEM ones only system managers change.
 */
@Data
@Entity
@Table(name = "sys_email_template")
public class SysEmailTemplateTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private String name;
    private String title;
    private String content;
    private String type;
    private Integer notificationObject;
}
