/*
 * Pairs a country with a bankId; both are free-form strings with no validation.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardBankCitiesEntity {
    private String country;
    private String bankId;
}
