/*
 * Batch of email templates saved under one emailCode and one notificationObject given at the top
 * level.
 */
package com.crm.rely.backend.core.entity.system.email.template;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysEmailTemplateBatchEntity {
    private String email;
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
    /**
     * This is required at batch level, even though each row also carries its own optional
     * notificationObject.
     */
    @NotNull(message = "notification_object_not_null")
    private Integer notificationObject;
    @Valid
    private List<SysEmailTemplateBaseEntity> data = new ArrayList<>();
}
