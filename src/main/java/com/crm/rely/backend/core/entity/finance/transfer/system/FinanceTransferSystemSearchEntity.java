/*
 * Optional paged filters over cId, the from and to logins, ibNo, name and a date window. Status is
 * a String here, whereas the other finance search filters take an Integer status.
 */
package com.crm.rely.backend.core.entity.finance.transfer.system;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceTransferSystemSearchEntity extends BasePageEntity {
    private Long cId;
    private String status;
    private Long fromLogin;
    private Long toLogin;
    private String ibNo;
    private String name;
    private Date startDate;
    private Date endDate;
}
