/*
 * Paged search filter for symbol amount entries by code.
 */
package com.crm.rely.backend.core.entity.system.interest.symbol.amount;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysInterestSymbolAmountSearchPageEntity extends BasePageEntity {
    private String code;
}
