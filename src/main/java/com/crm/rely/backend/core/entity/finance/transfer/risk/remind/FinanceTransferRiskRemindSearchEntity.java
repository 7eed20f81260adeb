/*
 * Paged filters of cId and status, both optional. Equals and hashCode also cover BasePageEntity.
 */
package com.crm.rely.backend.core.entity.finance.transfer.risk.remind;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceTransferRiskRemindSearchEntity extends BasePageEntity {
    private Long cId;
    private Integer status;
}
