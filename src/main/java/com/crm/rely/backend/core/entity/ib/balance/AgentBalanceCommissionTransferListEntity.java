/*
 * Paging filter for commission transfers between agent balances, matching by cId, withdrawing and
 * depositing ib numbers, name and a date range; equality also compares inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentBalanceCommissionTransferListEntity extends BasePageEntity {
    private Long cId;
    private String withdrawIbNo;
    private String depositIbNo;
    private String name;
    private Date startDate;
    private Date endDate;
}
