package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_allocation_roster table: a contact's name, email, phone and country,
 * the allocationAgentId and allocationTime, which stay null until set, and addTime.
 */
@Data
@Entity
@Table(name = "custom_allocation_roster")
public class CustomAllocationRosterTable {
    /**
     * Assigned by the database's identity column on insert, so it is null until the row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private String email;
    private String phone;
    private String country;
    private Long allocationAgentId;
    private Date allocationTime;
    private Date addTime;
}
