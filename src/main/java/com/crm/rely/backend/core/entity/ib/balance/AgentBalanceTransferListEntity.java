/*
 * Paging filter for agent balance transfers by ibNo and status; equality also compares inherited
 * paging fields.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentBalanceTransferListEntity extends BasePageEntity {
    private String ibNo;
    private Integer status;
}
