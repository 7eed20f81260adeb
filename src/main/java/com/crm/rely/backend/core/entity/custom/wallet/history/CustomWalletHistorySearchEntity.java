/*
 * Paged filters of cId, email and a date range, plus an Integer export field with no constraint on
 * its value.
 */
package com.crm.rely.backend.core.entity.custom.wallet.history;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomWalletHistorySearchEntity extends BasePageEntity {
    private Long cId;
    private String email;
    private Date startDate;
    private Date endDate;
    private Integer export;
}
