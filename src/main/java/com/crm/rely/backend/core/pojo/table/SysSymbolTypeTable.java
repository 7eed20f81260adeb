/*
 * Maps a row of sys_symbol_type, which holds only a name beside its id; the id is generated by the
 * database when the row is inserted.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A kind of symbol (forex, metals, ...).
 */
@Data
@Entity
@Table(name = "sys_symbol_type")
public class SysSymbolTypeTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
}
