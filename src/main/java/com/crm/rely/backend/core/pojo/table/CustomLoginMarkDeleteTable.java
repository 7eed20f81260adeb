/*
 * Stores in custom_login_mark_delete a login, platform, customer id, cId and balance together with
 * a mark-delete time and the time the row was added.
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
@Table(name = "custom_login_mark_delete")
public class CustomLoginMarkDeleteTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    private Long customId;
    private Long cId;
    private BigDecimal balance;
    /**
     * Kept separate from addTime; CustomLoginTable carries a field with the same name.
     */
    private Date markDelTime;
    private Date addTime;
}
