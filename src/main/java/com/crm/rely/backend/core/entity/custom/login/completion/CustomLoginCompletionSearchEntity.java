/*
 * Optional paged filters of login, platform, status and serial. Equals and hashCode skip
 * BasePageEntity's fields.
 */
package com.crm.rely.backend.core.entity.custom.login.completion;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomLoginCompletionSearchEntity extends BasePageEntity {
    private Long login;
    private String platform;
    private Integer status;
    private String serial;
}
