/*
 * Maps the user_group table to a JPA entity holding a group's name, and Lombok's @Data supplies
 * its accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.pojo.table;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import java.io.Serializable;

import lombok.Data;

@Data
@Entity
@Table(name = "user_group")
public class UserGroupTable implements Serializable {
    /**
     * Null on a new instance, because the database assigns the value on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
}
