/*
 * Unpaged filter for push massage entries by title, lang, type and valid.
 */
package com.crm.rely.backend.core.entity.system.push.massage;

import lombok.Data;


@Data
public class SysPushMassageSearchEntity {
    private String title;
    private String lang;
    private Integer type;
    private Integer valid;
}
