/*
 * Lombok @Data row for one commissioned trade: its ticket, login, symbol and group with their type
 * names, Float volume, open and close times, rebate and commission points and amounts, a pamm
 * charge, and the sales, ib and parent-ib numbers.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradeCommissionDto {
    private Long ticket;
    private String ibNo;
    private Long login;
    private String symbol;
    private String symbolTypeName;
    private Float volume;
    private Date openTime;
    private Date closeTime;
    private String group;
    private String groupTypeName;
    /**
     * Each point value is stored next to its amount, and this class never derives one from the
     * other.
     */
    private Float rebatePoint;
    private Float rebateAmount;
    private Float commissionPoint;
    private Float commissionAmount;
    private Float pammCharge;
    private String salesNo;
    /**
     * Lombok generates getPIbNo and setPIbNo from this name as written.
     */
    private String pIbNo;
    private Long cId;
}
