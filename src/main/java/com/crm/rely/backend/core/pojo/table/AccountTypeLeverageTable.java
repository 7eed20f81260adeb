/*
 * JPA entity for the account_type_leverage table, linking a Long type to one leverage value.
 */
package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "account_type_leverage")
public class AccountTypeLeverageTable {
    /**
     * Assigned by the database's identity column on insert, null before saving.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long type;
    private Integer leverage;
}
