package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A sales area and the rebate point template (kept by the IB service) it uses.
 */
@Data
@Entity
@Table(name = "sys_area")
public class SysAreaTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String areaName;
    private Long pointId;
    private String remark;
}
