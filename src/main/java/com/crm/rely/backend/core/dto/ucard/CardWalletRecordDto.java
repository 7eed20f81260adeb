/*
 * Flattens one wallet record with name and contact fields, a BigDecimal amount, Integer status and
 * type, and addTime. @Data adds accessors, equals, hashCode and toString.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class CardWalletRecordDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private BigDecimal amount;
    private Integer status;
    private Integer type;
    private Date addTime;
}
