/*
 * Holds per-customer verification state in custom_kyc_remittance_channel: an authStatus, a verify
 * URL, an applicant id, a verifyNum count and the lastVerifyTime.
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
@Table(name = "custom_kyc_remittance_channel")
public class CustomKycRemittanceChannelTable {
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long customId;
    private Integer authStatus;
    private String kycVerifyUrl;
    private String applicantId;
    /**
     * verifyNum is a boxed Integer, so a new instance reads null rather than 0 until code sets it.
     */
    private Integer verifyNum;
    private Date lastVerifyTime;
}
