/*
 * Lombok's @Data gives these nine boxed fields getters, setters, equals, hashCode and toString,
 * and any field that is never set reads as null.
 */
package com.crm.rely.backend.core.dto.custom.account;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CustomAccountDemoDto {
    private Long id;
    private Long customId;
    private Long cId;
    private Long login;
    private String platform;
    private String groupCode;
    private Integer leverage;
    private BigDecimal balance;
    private Date addTime;
}
