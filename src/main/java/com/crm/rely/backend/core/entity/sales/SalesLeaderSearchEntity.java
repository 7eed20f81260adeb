/*
 * Paged leader search by salesNo.
 */
package com.crm.rely.backend.core.entity.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class SalesLeaderSearchEntity extends BasePageEntity {
    private String salesNo;
}
