package com.crm.rely.backend.model.entity.chart;

import java.util.Date;
import lombok.Data;

@Data
public class ChartEntity {
    private Integer offset;
    private Integer size;
    private Date endDate;
}
