/*
 * Transfer row with withdrawAmount and depositAmount kept beside amount, each login paired with
 * its own platform, plus serial, salesNo, pIbNo and name.
 */
package com.crm.rely.backend.core.dto.finance.transfer.system;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FinanceTransferSystemSearchDto {
    private Long id;
    /**
     * This cId is a String, unlike the Long cId in the other DTOs, so copying between them needs
     * an explicit conversion.
     */
    private String cId;
    private String pIbNo;
    private String name;
    private Long withdrawLogin;
    private BigDecimal amount;
    private Long depositLogin;
    private BigDecimal depositAmount;
    private BigDecimal withdrawAmount;
    private String salesNo;
    private String withdrawPlatform;
    private String depositPlatform;
    private String serial;
    /**
     * This status is also a String, not the Integer code used by FinanceTransferSearchDto.
     */
    private String status;
    private Date addTime;
}
