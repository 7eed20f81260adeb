/*
 * Search filters by login, cId, email, the two statuses and a date range, paged through
 * BasePageEntity. The equals and hashCode methods include the inherited fields because callSuper
 * is true.
 */
package com.crm.rely.backend.core.entity.custom.activity.hundred.elite.agent;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityHundredEliteAgentSearchEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private String email;
    private Integer status;
    private Integer realizationStatus;
    private Date startDate;
    private Date endDate;
    private Integer export;
}
