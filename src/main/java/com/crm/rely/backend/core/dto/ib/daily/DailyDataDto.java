/*
 * Per-day deposit and withdraw BigDecimal totals with an Integer customNumber.
 */
package com.crm.rely.backend.core.dto.ib.daily;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class DailyDataDto {
    /**
     * date is a String, so sorting or parsing it depends on its text format.
     */
    private String date;
    private BigDecimal deposit;
    private BigDecimal withdraw;
    private Integer customNumber;
}
