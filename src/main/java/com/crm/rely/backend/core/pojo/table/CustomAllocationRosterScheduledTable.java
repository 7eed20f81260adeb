package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_allocation_roster_scheduled table: a named entry with a weekday
 * number, rules held as one String, a lastTime, and the time and user that added it.
 */
@Data
@Entity
@Table(name = "custom_allocation_roster_scheduled")
public class CustomAllocationRosterScheduledTable {
    /**
     * Filled by the database's identity column when the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private Integer weekday;
    private String rules;
    private Date lastTime;
    private Date addTime;
    private Long addUser;
}
