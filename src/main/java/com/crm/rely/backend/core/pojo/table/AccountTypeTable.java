/*
 * JPA entity for the account_type table: a named type with a status code and a sort value,
 * serializable so instances can be written out as bytes.
 */
package com.crm.rely.backend.core.pojo.table;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Data
@Entity
@Table(name = "account_type")
public class AccountTypeTable implements Serializable {
    /**
     * Generated by an identity column on insert, so it is null until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private String name;
    private Integer status;
    private Integer sort;
}
