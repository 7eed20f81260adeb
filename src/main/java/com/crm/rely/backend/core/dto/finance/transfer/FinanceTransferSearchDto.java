/*
 * Has the fields of FinanceSynonymTransferSearchDto plus a cId, and both logins share the single
 * amount field.
 */
package com.crm.rely.backend.core.dto.finance.transfer;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceTransferSearchDto {
    private Long id;
    private Long cId;
    private Long withdrawLogin;
    private Long depositLogin;
    private BigDecimal amount;
    private Integer status;
    private String approveDesc;
    private Date addTime;
}
