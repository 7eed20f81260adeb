/*
 * Paged list filter by ibNo, summaryType and a date range, built on BasePageEntity.
 */
package com.crm.rely.backend.core.entity.cooperate.tw;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;

@Data
public class TwCooperateListEntity extends BasePageEntity {
    private String ibNo;
    private Integer summaryType;
    private Date startDate;
    private Date endDate;
}
