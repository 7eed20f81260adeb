/*
 * Paged search of received email records by stamp, sentAccount and agentIbNo. The page is part of
 * equality.
 */
package com.crm.rely.backend.core.entity.business.email.receive;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessEmailReceiveRecordSearchEntity extends BasePageEntity {
    private String stamp;
    private String sentAccount;
    private String agentIbNo;
}
