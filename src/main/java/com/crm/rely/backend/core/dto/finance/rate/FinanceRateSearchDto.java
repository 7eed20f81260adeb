/*
 * Holds a BigDecimal rate between currency and transformCurrency, with an integer type and
 * separate addTime and modifyTime.
 */
package com.crm.rely.backend.core.dto.finance.rate;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceRateSearchDto {
    private Long id;
    private String currency;
    private String transformCurrency;
    private BigDecimal rate;
    private Integer type;
    private Date addTime;
    private Date modifyTime;
}
