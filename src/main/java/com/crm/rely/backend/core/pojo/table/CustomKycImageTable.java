/*
 * Maps custom_kyc_image, each row linking an external user id and an integer type to a file URL.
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
@Table(name = "custom_kyc_image")
public class CustomKycImageTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    /**
     * A plain string key; no JPA relation requires a matching user or approval row to exist.
     */
    private String externalUserId;
    private Integer type;
    private String fileUrl;
}
