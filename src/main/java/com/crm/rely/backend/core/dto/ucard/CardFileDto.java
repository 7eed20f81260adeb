/*
 * Describes one file by name, url and Integer type; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardFileDto {
    private Long id;
    private String name;
    private String url;
    private Integer type;
}
