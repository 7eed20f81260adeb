package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_group_demo_leverage table: one leverage value attached to a groupId,
 * with the IP, time and user that added it.
 */
@Data
@Entity
@Table(name = "custom_group_demo_leverage")
public class CustomGroupDemoLeverageTable {
    /**
     * Filled by the database's identity column on insert, so a new instance holds null here until
     * saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long groupId;
    private Integer leverage;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
