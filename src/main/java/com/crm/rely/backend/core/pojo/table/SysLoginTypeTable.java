package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A kind of trading account: its name, the commission points it carries and whether clients see it.
 */
@Data
@Entity
@Table(name = "sys_login_type")
public class SysLoginTypeTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String loginType;
    private Integer comPoint;
    private Integer hide;
    private String remark;
}
