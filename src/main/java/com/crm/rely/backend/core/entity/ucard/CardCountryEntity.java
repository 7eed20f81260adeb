/*
 * Carries a single lang string, unvalidated, with Lombok-generated accessors and toString.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardCountryEntity {
    private String lang;
}
