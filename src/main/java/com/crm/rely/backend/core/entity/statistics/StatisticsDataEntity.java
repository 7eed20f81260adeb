/*
 * Statistics query by platform, type, stamp and rankingType over a startDate-to-endDate span held
 * as java.util.Date, with no validation.
 */
package com.crm.rely.backend.core.entity.statistics;

import java.util.Date;
import lombok.Data;

@Data
public class StatisticsDataEntity {
    private String platform;
    private Integer type;
    private String stamp;
    private Integer rankingType;
    private Date endDate;
    private Date startDate;
}
