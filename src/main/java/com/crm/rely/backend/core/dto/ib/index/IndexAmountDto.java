/*
 * One BigDecimal balance with an Integer accountNumber beside it.
 */
package com.crm.rely.backend.core.dto.ib.index;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class IndexAmountDto {
    private BigDecimal balance;
    private Integer accountNumber;
}
