/*
 * Optional currency, transformCurrency and type filters. @EqualsAndHashCode(callSuper = true)
 * makes equals also consult BasePageEntity's equals.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceRateSearchListEntity extends BasePageEntity {
    private String currency;
    private String transformCurrency;
    private Integer type;
}
