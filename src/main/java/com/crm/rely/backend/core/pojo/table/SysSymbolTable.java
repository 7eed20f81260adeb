package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A traded symbol: its type and the number of decimals (scale) of its price.
 */
@Data
@Entity
@Table(name = "sys_symbol")
public class SysSymbolTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private String name;
    private Long typeId;
    private Long scale;
    private String remark;
    private Date addTime;
}
