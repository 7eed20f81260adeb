/*
 * Privacy policy update by id, with no field validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAppPrivacyPolicyUpdateEntity {
    private Long id;
    private String title;
    private String content;
    private String lang;
}
