/*
 * Pairs a country string with an Integer idType; neither field is validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardIdTypeConfigAddEntity {
    private String country;
    private Integer idType;
}
