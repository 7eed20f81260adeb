/*
 * Records in mam_pm_percent_change a change from oldPercent to newPercent for a mam_list id,
 * together with its status, approver, approval text, approval time and audit fields.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;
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
@Table(name = "mam_pm_percent_change")
public class MamPmPercentChangeTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * A plain id; JPA loads nothing through it, so the current percent has to be read separately.
     */
    private Long mamListId;
    private BigDecimal oldPercent;
    private BigDecimal newPercent;
    /**
     * This status is independent of the status field held on the mam_list row.
     */
    private Integer status;
    private String approveDesc;
    private Long approveUser;
    private Date approveTime;
    private Date addTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
