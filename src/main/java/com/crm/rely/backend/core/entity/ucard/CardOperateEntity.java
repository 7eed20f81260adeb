/*
 * Pairs a cardNo with a password string; neither field is validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardOperateEntity {
    private String cardNo;
    private String password;
}
