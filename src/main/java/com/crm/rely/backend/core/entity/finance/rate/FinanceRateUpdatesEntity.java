/*
 * Requires both id and rate. The @Valid on FinanceRateBatchUpdateEntity's data list cascades these
 * checks to each element.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import java.math.BigDecimal;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceRateUpdatesEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "rate_not_null")
    private BigDecimal rate;
}
