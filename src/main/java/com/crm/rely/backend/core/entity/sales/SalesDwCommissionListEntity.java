/*
 * Paged commission-report filter with the same fields as SalesCommissionRecordListEntity plus an
 * integer reportType.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SalesDwCommissionListEntity extends BasePageEntity {
    private String ym;
    private String salesNo;
    private Integer reportType;
    private Long salesId;
    private Integer salesType;
    private String salesIdStamp;
}
