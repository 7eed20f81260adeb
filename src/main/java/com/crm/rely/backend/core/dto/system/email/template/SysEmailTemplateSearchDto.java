/*
 * Holds a template's code, name, title, content and type Strings plus an Integer
 * notificationObject.
 */
package com.crm.rely.backend.core.dto.system.email.template;

import lombok.Data;


@Data
public class SysEmailTemplateSearchDto {
    private Long id;
    private String code;
    private String name;
    private String title;
    private String content;
    private String type;
    private Integer notificationObject;
}
