/*
 * Optional paged filters on cId, login, status, channelCode and mtStatus, with a startDate/endDate
 * window. FinanceAgentWithdrawSearchListEntity reuses this set unchanged.
 */
package com.crm.rely.backend.core.entity.finance.withdraw;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceWithdrawSearchListEntity extends BasePageEntity {
    private Long cId;
    private Long login;
    private Integer status;
    private String channelCode;
    private Integer mtStatus;
    private Date startDate;
    private Date endDate;
}
