/*
 * Paged list filter by salesNo, ym and salaryType, each of which may be null.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SalesCommissionManualListEntity extends BasePageEntity {
    private String salesNo;
    private String ym;
    private Integer salaryType;
}
