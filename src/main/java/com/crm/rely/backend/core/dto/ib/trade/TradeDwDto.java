/*
 * Lombok @Data row of one deposit, withdrawal or credit movement for a login: the ib and parent-ib
 * numbers, sales number, close time and Float amounts.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradeDwDto {
    private String pIbNo;
    private String ibNo;
    private Long login;
    private Float deposit;
    private Float withdrawal;
    private Float credit;
    private Date closeTime;
    private String salesNo;
    private Long cId;
}
