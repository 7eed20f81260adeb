/*
 * Holds an id, a name and a lang string; Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardAppCommonProblemTypeDto {
    private Long id;
    private String name;
    private String lang;
}
