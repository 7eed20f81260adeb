package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_email_subscribe_record table, logging a customId's email with a
 * subscribe code and the time the record was added.
 */
@Data
@Entity
@Table(name = "custom_email_subscribe_record")
public class CustomEmailSubscribeRecordTable {
    /**
     * Generated by the database's identity column on insert, null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private String email;
    private Integer subscribe;
    private Date addTime;
}
