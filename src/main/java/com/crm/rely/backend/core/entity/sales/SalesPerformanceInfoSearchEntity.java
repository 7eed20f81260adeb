/*
 * Paged filter by salesType, salesName, saleNo, ym, a reportDate as java.util.Date, and stamp;
 * none of these is validated.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;

@Data
public class SalesPerformanceInfoSearchEntity extends BasePageEntity {
    private Integer salesType;
    private String salesName;
    private String saleNo;
    private String ym;
    private Date reportDate;
    private String stamp;
}
