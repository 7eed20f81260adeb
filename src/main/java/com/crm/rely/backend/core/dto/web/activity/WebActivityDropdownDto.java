/*
 * Holds an id and title pair; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.web.activity;

import lombok.Data;

@Data
public class WebActivityDropdownDto {
    private Long id;
    private String title;
}
