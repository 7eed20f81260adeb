/*
 * Date range, from startDate to endDate, for control panel statistics.
 */
package com.crm.rely.backend.core.entity.control.panel.statistics;

import java.util.Date;
import lombok.Data;

@Data
public class ControlPanelStatisticsEntity {
    private Date startDate;
    private Date endDate;
}
