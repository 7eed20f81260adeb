/*
 * Holds the demo account fields plus type, currency, loginStatus, email and pIbNo, with all
 * accessors and value equality generated by @Data.
 */
package com.crm.rely.backend.core.dto.custom.account;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomAccountDto {
    private Long id;
    private Long customId;
    private Long cId;
    private Long login;
    private String platform;
    private Long type;
    private String groupCode;
    private Integer leverage;
    private String currency;
    private BigDecimal balance;
    private Integer loginStatus;
    private String email;
    private String pIbNo;
    private Date addTime;
}
