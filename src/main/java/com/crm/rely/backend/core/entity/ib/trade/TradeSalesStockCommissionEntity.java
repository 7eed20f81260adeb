/*
 * Inherited report filters plus a Float rate and an integer symbolType for the stock commission
 * query.
 */
package com.crm.rely.backend.core.entity.ib.trade;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import lombok.Data;

@Data
public class TradeSalesStockCommissionEntity extends BaseIbReportListEntity {
    private Float rate;
    private Integer symbolType;
}
