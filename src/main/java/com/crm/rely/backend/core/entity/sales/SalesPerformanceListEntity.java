/*
 * Adds leaderId to the fields of BaseIbReportListEntity.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import lombok.Data;

@Data
public class SalesPerformanceListEntity extends BaseIbReportListEntity {
    private Long leaderId;
}
