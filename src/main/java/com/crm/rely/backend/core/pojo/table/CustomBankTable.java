package com.crm.rely.backend.core.pojo.table;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * JPA entity for the custom_bank table: for a customId, an address name, an address, an authStatus
 * code, a kycVerifyUrl and an applicantId.
 */
@Data
@Entity
@Table(name = "custom_bank")
public class CustomBankTable {
    /**
     * The database fills this identity column on insert; an unsaved instance has a null id.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private String addressName;
    private String address;
    private Integer authStatus;
    private String kycVerifyUrl;
    private String applicantId;
}
