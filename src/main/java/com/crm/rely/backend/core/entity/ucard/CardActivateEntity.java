/*
 * Card activation request with cardNo and activationCode, neither of them validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardActivateEntity {
    private String cardNo;
    private String activationCode;
}
