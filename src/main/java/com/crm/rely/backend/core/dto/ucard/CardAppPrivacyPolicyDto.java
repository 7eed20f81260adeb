/*
 * Holds a title and content for one lang, keyed by id; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardAppPrivacyPolicyDto {
    private Long id;
    private String title;
    private String content;
    private String lang;
}
