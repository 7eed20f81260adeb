/*
 * Filters for a paged search of deal password change records by stamp, date range, login, customId
 * and two status codes. Equality also compares the inherited page, because callSuper is set.
 */
package com.crm.rely.backend.core.entity.account.deal.change;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AccountDealPasswordChangeSearchEntity extends BasePageEntity {
    private String stamp;
    private Date startDate;
    private Date endDate;
    private Long login;
    private Long customId;
    private Integer status;
    private Integer dealChangeStatus;
}
