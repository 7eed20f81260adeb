/*
 * Per-ibNo row with name, an Integer customNumber and a BigDecimal deposit.
 */
package com.crm.rely.backend.core.dto.ib.info;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class IbReportNewDto {
    private String ibNo;
    private String name;
    private Integer customNumber;
    private BigDecimal deposit;
}
