package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import java.util.Date;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_file table: a file path stored for a customId with a type code, a
 * status code and addTime.
 */
@Data
@Entity
@Table(name = "custom_file")
public class CustomFileTable {
    /**
     * Assigned by the database's identity column on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Integer type;
    private String path;
    private Integer status;
    private Date addTime;
}
