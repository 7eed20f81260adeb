/*
 * Unvalidated bundle of eight verification fields, mixing String ids and config with a Long
 * verifyId and an Integer verifyType. Any of them may be null.
 */
package com.crm.rely.backend.core.entity.custom.kyc;

import lombok.Data;

@Data
public class CustomKycVerifyRecodeEntity {
    private String externalUserId;
    private String applicantId;
    private String country;
    private String config;
    private Long verifyId;
    private Integer verifyType;
    private String verifyFile;
    private String cardType;
}
