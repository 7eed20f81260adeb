/*
 * Row with withdraw fields (ibNo, salesNo, amount), deposit fields (ibNo, amount, cId, name,
 * salesNo), an unprefixed cId, pIbNo and name, a serial and addTime. withdrawAmount and
 * depositAmount are separate values.
 */
package com.crm.rely.backend.core.dto.ib.balance;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class AgentBalanceCommissionTransferDto {
    private Long id;
    private Long cId;
    private String pIbNo;
    private String name;
    private String withdrawSalesNo;
    private String withdrawIbNo;
    private BigDecimal withdrawAmount;
    private String depositIbNo;
    private BigDecimal depositAmount;
    private Long depositCId;
    private String depositName;
    private String depositSalesNo;
    private Date addTime;
    private String serial;
}
