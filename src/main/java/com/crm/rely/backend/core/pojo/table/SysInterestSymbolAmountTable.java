/*
 * Maps a row of sys_interest_symbol_amount; code holds the symbol, and amount is a BigDecimal, so
 * the charge keeps exact decimal digits rather than binary floating point.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.math.BigDecimal;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The interest amount charged for one symbol.
 */
@Data
@Entity
@Table(name = "sys_interest_symbol_amount")
public class SysInterestSymbolAmountTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private BigDecimal amount;
    private String remark;
}
