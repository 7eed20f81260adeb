/*
 * Request to add a common problem with typeId, title, content and lang, all unvalidated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAppCommonProblemAddEntity {
    private Long typeId;
    private String title;
    private String content;
    private String lang;
}
