/*
 * Request to add a refusal reason. Content and enContent must both be non-blank, while type and
 * subIndex are optional.
 */
package com.crm.rely.backend.core.entity.system.reasons.refusal;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysReasonsRefusalAddEntity {
    @NotBlank(message = "content_not_null")
    private String content;
    @NotBlank(message = "en_content_not_null")
    private String enContent;
    private Integer type;
    private Integer subIndex;
}
