/*
 * Request to add a push massage entry. Title and content must be non-blank, while lang, type,
 * valid and subIndex are unconstrained.
 */
package com.crm.rely.backend.core.entity.system.push.massage;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysPushMassageAddEntity {
    @NotBlank(message = "title_not_null")
    private String title;
    @NotBlank(message = "content_not_null")
    private String content;
    private String lang;
    private Integer type;
    private Integer valid;
    private Integer subIndex;
}
