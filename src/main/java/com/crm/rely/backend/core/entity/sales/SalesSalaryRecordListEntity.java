/*
 * Paged filter by salesId, salesNo and recordType.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SalesSalaryRecordListEntity extends BasePageEntity {
    private Long salesId;
    private String salesNo;
    private Integer recordType;
}
