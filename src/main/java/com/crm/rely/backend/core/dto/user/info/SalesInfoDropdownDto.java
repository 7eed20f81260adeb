/*
 * Holds an id and name pair; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.user.info;

import lombok.Data;

@Data
public class SalesInfoDropdownDto {
    private Long id;
    private String name;
}
