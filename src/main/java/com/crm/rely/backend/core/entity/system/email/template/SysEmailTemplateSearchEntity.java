/*
 * Paged search filter for email templates by code, name, type and notificationObject, extending
 * BasePageEntity's paging fields.
 */
package com.crm.rely.backend.core.entity.system.email.template;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysEmailTemplateSearchEntity extends BasePageEntity {
    private String code;
    private String name;
    private String type;
    private Integer notificationObject;
}
