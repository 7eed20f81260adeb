/*
 * The same fields as SalesDpsDwDto plus salesLeaderNo: one ticket with login, platform, closeTime,
 * Float amount, dwType code and name, and ym.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.Date;
import lombok.Data;

@Data
public class SalesDwCommissionDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String salesLeaderNo;
    private Long login;
    private String platform;
    private Long ticket;
    private Date closeTime;
    private Float amount;
    private Integer dwType;
    private String dwTypeName;
    private String ym;
}
