/*
 * Maps a row of sys_country_group_type pairing a country with a groupType, both strings, plus a
 * remark; groupType here is a String, while sales_dps_volume_commission keeps an Integer
 * groupType.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The group type clients of one country are put in.
 */
@Data
@Entity
@Table(name = "sys_country_group_type")
public class SysCountryGroupTypeTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String country;
    private String groupType;
    private String remark;
}
