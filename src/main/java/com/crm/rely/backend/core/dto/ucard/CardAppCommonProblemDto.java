/*
 * Holds a title and content entry with a typeId and lang String.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardAppCommonProblemDto {
    private Long id;
    private Long typeId;
    private String title;
    private String content;
    private String lang;
}
