/*
 * Paged filter by stamp, salesName, salesNo and salesType, all optional.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SalesPerformanceConfigSearchEntity extends BasePageEntity {
    private String stamp;
    private String salesName;
    private String salesNo;
    private Integer salesType;
}
