/*
 * Records in custom_login_completion, for a login and platform, a status, a balance, an amount and
 * a serial string, with the creation time.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_login_completion")
public class CustomLoginCompletionTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    private Integer status;
    /**
     * BigDecimal keeps balance and amount exact in decimal, unlike the Float amounts used by the
     * sales entities.
     */
    private BigDecimal balance;
    private BigDecimal amount;
    private String serial;
    private Date addTime;
}
