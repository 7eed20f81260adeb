/*
 * Carries cardNo, googleCode, secretKey and a boxed Integer verified that can be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardVerifyGoogleCodeEntity {
    private String cardNo;
    private String googleCode;
    private Integer verified;
    private String secretKey;
}
