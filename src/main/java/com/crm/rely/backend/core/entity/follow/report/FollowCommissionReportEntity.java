/*
 * Filter and paging input for a follow commission report, chosen by stamp, deal and follow logins,
 * agentId and a date range; equality includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.follow.report;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowCommissionReportEntity extends BasePageEntity {
    private String stamp;
    private Long dealLogin;
    private Long followLogin;
    private Long agentId;
    private Date startDate;
    private Date endDate;
}
