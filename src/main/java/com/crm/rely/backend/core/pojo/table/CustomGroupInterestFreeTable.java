/*
 * Persists one custom_group_interest_free row, tying a platform, group name and symbol to a day
 * count; Lombok generates the getters, setters, equals, hashCode and toString.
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
@Table(name = "custom_group_interest_free")
public class CustomGroupInterestFreeTable {
    /**
     * The database assigns the id on insert, so a newly built instance holds null here until it is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String platform;
    private String groupName;
    private String symbol;
    private Integer days;
    private String remark;
    private Date addTime;
    private Long addUser;
}
