/*
 * Maps risk_leverage_login, a single login on a platform with status, note and add and modify
 * times, shaped like risk_leverage_group but keyed by login instead of groupCode.
 */
package com.crm.rely.backend.core.pojo.table;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "risk_leverage_login")
public class RiskLeverageLoginTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String platform;
    /**
     * A boxed Long, so comparisons need equals rather than == once values leave the small cached
     * range.
     */
    private Long login;
    private Integer status;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
