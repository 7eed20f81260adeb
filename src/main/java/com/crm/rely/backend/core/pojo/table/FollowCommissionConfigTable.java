/*
 * Maps follow_commission_config, where each row gives a level, a minAmount to maxAmount band and a
 * ratio; being Serializable, instances can be written with Java serialization.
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
@Table(name = "follow_commission_config")
public class FollowCommissionConfigTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Integer level;
    /**
     * The entity stores the band bounds only; it does not check that minAmount is below maxAmount
     * or that bands do not overlap.
     */
    private BigDecimal minAmount;
    private BigDecimal maxAmount;
    private BigDecimal ratio;
    private Date addTime;
}
