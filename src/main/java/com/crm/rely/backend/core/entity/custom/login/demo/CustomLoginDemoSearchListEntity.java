/*
 * Optional paged filters: login, cId, email, platform, stamp and a date pair. It lacks the
 * loginType, pIbNo and status filters of CustomLoginSearchListEntity.
 */
package com.crm.rely.backend.core.entity.custom.login.demo;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginDemoSearchListEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private String email;
    private String platform;
    private String stamp;
    private Date startDate;
    private Date endDate;
}
