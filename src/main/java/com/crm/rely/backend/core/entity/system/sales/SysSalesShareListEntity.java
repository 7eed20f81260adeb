/*
 * Paged list filter for sales shares by salesNo.
 */
package com.crm.rely.backend.core.entity.system.sales;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysSalesShareListEntity extends BasePageEntity {
    private String salesNo;
}
