/*
 * Maps custom_login, the row linking a login number on a platform to a customer id, cId, agent and
 * sales ids, with type, status, balance, a del flag and two times.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_login")
public class CustomLoginTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long login;
    private String platform;
    private Long customId;
    /**
     * Pinned explicitly to c_id; Lombok gives the accessors getCId and setCId.
     */
    @Column(name = "c_id")
    private Long CId;
    private Long agentId;
    private Long salesId;
    private Integer loginType;
    private Integer loginStatus;
    private BigDecimal balance;
    /**
     * del is a boxed Integer, so code testing it has to handle null for rows where it was never
     * set.
     */
    private Integer del;
    private Date markDelTime;
    private Date addTime;
}
