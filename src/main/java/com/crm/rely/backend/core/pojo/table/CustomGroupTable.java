/*
 * Holds a custom_group row with a code, platform, type and currency, plus separate audit fields
 * for creation and for the last modification.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "custom_group")
public class CustomGroupTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String code;
    private String platform;
    /**
     * type is a Long value, not a mapped relation, so loading a group loads no other row.
     */
    private Long type;
    private String currency;
    private String remark;
    private String addIp;
    private Date addTime;
    private Long addUser;
    /**
     * The modify fields are not filled by the entity; they stay null until code sets them before
     * saving.
     */
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
