package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A number of price decimals a symbol may have, with its label.
 */
@Data
@Entity
@Table(name = "sys_symbol_scale")
public class SysSymbolScaleTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long scale;
    private String name;
}
