/*
 * Shared email template fields. Code, title and content must be non-blank, while name, type and
 * notificationObject may be null.
 */
package com.crm.rely.backend.core.entity.system.email.template;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysEmailTemplateBaseEntity {
    /**
     * This field is unconstrained, so both add requests and batch rows can leave it null.
     */
    private Long id;
    @NotBlank(message = "code_not_null")
    private String code;
    private String name;
    @NotBlank(message = "title_not_null")
    private String title;
    @NotBlank(message = "content_not_null")
    private String content;
    private String type;
    private Integer notificationObject;
}
