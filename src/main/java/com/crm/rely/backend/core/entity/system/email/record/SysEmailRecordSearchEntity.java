/*
 * Filter for a paged list of email records by users text, templateName and status, plus the
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.system.email.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysEmailRecordSearchEntity extends BasePageEntity {
    private String users;
    private String templateName;
    private Integer status;
}
