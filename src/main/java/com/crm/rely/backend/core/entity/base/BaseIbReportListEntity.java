/*
 * Shared paged filter for report lists, with a date range, ym, ibNo, sales, agent, platform,
 * login, cId, type and ticket filters. Subclasses inherit both these fields and the page.
 */
package com.crm.rely.backend.core.entity.base;

import java.util.Date;
import lombok.Data;

@Data
public class BaseIbReportListEntity extends BasePageEntity {
    private Date startDate;
    private Date endDate;
    private String ym;
    private String ibNo;
    private String salesNo;
    private Long salesId;
    private Long agentId;
    private String platform;
    private Long login;
    private Long cId;
    private String stamp;
    private Long groupType;
    private Integer dwType;
    private Integer isFinance;
    private Integer customType;
    private Long pmLogin;
    private Long ticket;
}
