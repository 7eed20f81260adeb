/*
 * Carries only a start date and an end date for a daily data query.
 */
package com.crm.rely.backend.core.entity.ib.daily;

import java.util.Date;
import lombok.Data;

@Data
public class DailyDataEntity {
    private Date startDate;
    private Date endDate;
}
