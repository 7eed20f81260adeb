/*
 * Email template row: code, name, title, content, a String type and an Integer notificationObject.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;


@Data
public class SysEmailTemplateView {
    private Long id;
    private String code;
    private String name;
    private String title;
    private String content;
    private String type;
    private Integer notificationObject;
}
