/*
 * Links a withdrawLogin and depositLogin with one amount, a status code, approveDesc and addTime.
 * Unlike FinanceTransferSearchDto, it carries no cId.
 */
package com.crm.rely.backend.core.dto.finance.synonym.transfer;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceSynonymTransferSearchDto {
    private Long id;
    private Long withdrawLogin;
    private Long depositLogin;
    private BigDecimal amount;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
