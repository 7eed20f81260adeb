/*
 * Maps mam_list, a named entry linking a customer id and login to a BigDecimal percent and a
 * status, with creation time and modification audit fields.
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
@Table(name = "mam_list")
public class MamListTable implements Serializable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Long login;
    private String name;
    /**
     * MamPmPercentChangeTable rows hold oldPercent and newPercent values next to a mamListId.
     */
    private BigDecimal percent;
    private Integer status;
    private Date addTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
