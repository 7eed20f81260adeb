/*
 * Lombok @Data holder for one ticket linked to a salesId, with ibNo, login, symbol, groupType code
 * and name, Float volume and amount, and ym.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesDpsVolumeCommissionDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String ibNo;
    private Long login;
    private Integer groupType;
    private String groupTypeName;
    private String symbol;
    private Long ticket;
    private Date closeTime;
    private Float volume;
    private Float amount;
    private String ym;
}
