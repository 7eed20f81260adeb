/*
 * Row with cId, email and pIbNo, a BigDecimal amount, an integer source code and addTime.
 */
package com.crm.rely.backend.core.dto.custom.wallet;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomWalletHistoryDto {
    private Long id;
    private Long cId;
    private String email;
    private String pIbNo;
    private BigDecimal amount;
    private Integer source;
    private Date addTime;
}
