/*
 * Common problem update by id, with no field validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAppCommonProblemUpdateEntity {
    private Long id;
    private Long typeId;
    private String title;
    private String content;
    private String lang;
}
