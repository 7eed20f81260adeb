/*
 * Maps finance_balance, a row carrying a serial, a login, a BigDecimal amount, a trade status, an
 * error note and the creation time.
 */
package com.crm.rely.backend.core.pojo.table;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import lombok.Data;

@Data
@Entity
@Table(name = "finance_balance")
public class FinanceBalanceTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String serial;
    private Long login;
    private BigDecimal amount;
    private Integer tradeStatus;
    /**
     * Kept beside tradeStatus so a row can hold failure text alongside its status value.
     */
    private String errNote;
    private Date addTime;
}
