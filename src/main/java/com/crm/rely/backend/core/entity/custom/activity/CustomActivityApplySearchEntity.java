/*
 * Paged filter for activity applications by login, cId, status, completeStatus and a date range.
 * The page counts in equality.
 */
package com.crm.rely.backend.core.entity.custom.activity;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityApplySearchEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private Integer status;
    private Integer completeStatus;
    private Date startDate;
    private Date endDate;
}
