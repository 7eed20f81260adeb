/*
 * Optional export filters over login, cId, email, loginType, status and platform, plus a date
 * pair. Unlike CustomLoginSearchListEntity, it has no paging base and no stamp.
 */
package com.crm.rely.backend.core.entity.custom.login;

import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginExportListEntity {
    private Long login;
    private Long cId;
    private String email;
    private Integer loginType;
    private String pIbNo;
    private String platform;
    private Integer status;
    private Date startDate;
    private Date endDate;
}
