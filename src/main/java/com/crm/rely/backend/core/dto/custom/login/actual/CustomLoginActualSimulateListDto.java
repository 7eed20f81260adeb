/*
 * Login row that joins account and owner keys with type and typeName, plus balance, equity,
 * credit, floating and leverage. These five fields have the same names and types as in
 * AccountBalanceDto, so a bean copy between the two carries them over.
 */
package com.crm.rely.backend.core.dto.custom.login.actual;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomLoginActualSimulateListDto {
    private Long id;
    private Long login;
    private String platform;
    private String remark;
    private Long customId;
    private Long cId;
    private String name;
    private Long type;
    private String typeName;
    private BigDecimal balance;
    private BigDecimal equity;
    private BigDecimal credit;
    private BigDecimal floating;
    private Integer leverage;
    private Date addTime;
}
