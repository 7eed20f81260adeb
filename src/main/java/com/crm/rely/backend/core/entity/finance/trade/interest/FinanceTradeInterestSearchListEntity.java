/*
 * Optional paged filters on login, cId, status and platform, with a startDate/endDate window.
 * callSuper = true folds BasePageEntity's equals and hashCode into this class's.
 */
package com.crm.rely.backend.core.entity.finance.trade.interest;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceTradeInterestSearchListEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private Integer status;
    private String platform;
    private Date startDate;
    private Date endDate;
}
