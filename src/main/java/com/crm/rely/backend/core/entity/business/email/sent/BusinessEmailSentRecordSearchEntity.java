/*
 * Paged search of sent email records by stamp, users and agentIbNo; the page counts in equality.
 */
package com.crm.rely.backend.core.entity.business.email.sent;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessEmailSentRecordSearchEntity extends BasePageEntity {
    private String stamp;
    private String users;
    private String agentIbNo;
}
