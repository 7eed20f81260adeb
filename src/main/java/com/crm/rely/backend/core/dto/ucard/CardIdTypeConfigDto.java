/*
 * Maps one country to an Integer idType per row; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardIdTypeConfigDto {
    private Long id;
    private String country;
    private Integer idType;
}
