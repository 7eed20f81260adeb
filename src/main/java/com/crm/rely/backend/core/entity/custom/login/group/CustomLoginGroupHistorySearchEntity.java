/*
 * Paged search by login and platform within an optional startDate to endDate window. Either bound
 * may be null.
 */
package com.crm.rely.backend.core.entity.custom.login.group;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginGroupHistorySearchEntity extends BasePageEntity {
    private Long login;
    private String platform;
    private Date startDate;
    private Date endDate;
}
