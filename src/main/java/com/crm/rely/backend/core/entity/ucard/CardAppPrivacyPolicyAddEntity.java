/*
 * Request to add a privacy policy with title, content and lang, none of them validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardAppPrivacyPolicyAddEntity {
    private String title;
    private String content;
    private String lang;
}
