/*
 * Holds the state of one statistics cache rebuild task: date range, counts of total, successful
 * and failed days, thread count, start and end times, status and error message.
 */
package com.crm.manager.dto;

import java.util.Date;
import lombok.Data;

@Data
public class StatisticsCacheRebuildTaskDto {
    private Date endDate;
    private Date startDate;
    private String status;
    private Integer totalDays;
    private Date endTime;
    private String errorMsg;
    private Integer failedDays;
    private Date startTime;
    private Integer successDays;
    private Integer threadNum;
    private Long id;
}
