package com.crm.rely.backend.core.entity.user.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The search of the customs' login history (CUSTOM-SERVICE): one custom's logins within the dates.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CustomHistoryListSearchEntity extends BasePageEntity {
    private Long customId;
    private Date startDate;
    private Date endDate;
}
