/*
 * Flat export row that puts account fields (login, platform, type, group, leverage, currency,
 * balance) beside owner fields such as salesNo, groupType, name and country.
 */
package com.crm.rely.backend.core.dto.custom.account;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomAccountExportDto {
    /**
     * Lombok names this field's accessors getCId and setCId, so renaming the field changes the
     * names that callers and mappers bind to.
     */
    private Long cId;
    private String salesNo;
    private Long groupType;
    private String name;
    private String country;
    private Long login;
    private String platform;
    private Long type;
    private String groupCode;
    private Integer leverage;
    private String currency;
    private BigDecimal balance;
    private String email;
    private String pIbNo;
    private Date addTime;
}
