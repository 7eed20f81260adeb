/*
 * Paging filter for agent balance records by ibNo, type and date range, plus a lang string sent
 * with the query; equality includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.ib.balance;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentBalanceRecordListEntity extends BasePageEntity {
    private String ibNo;
    private Integer type;
    private Date startDate;
    private Date endDate;
    private String lang;
}
