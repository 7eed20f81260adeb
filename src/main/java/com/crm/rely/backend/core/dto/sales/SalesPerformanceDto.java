/*
 * Holds one sales id's deposit and withdrawal sums and customer count, with accessors generated by
 * Lombok.
 */
package com.crm.rely.backend.core.dto.sales;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class SalesPerformanceDto {
    private Long salesId;
    private BigDecimal depositAmount;
    private BigDecimal withdrawAmount;
    private Long customNum;
}
