/*
 * Mirrors CardIdTypeConfigAddEntity and adds a boxed Long id that may be null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardIdTypeConfigUpdateEntity {
    private Long id;
    private String country;
    private Integer idType;
}
