package com.crm.rely.backend.core.dto.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class UcardCardDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String cardNo;
    private String status;
    private Integer freezeStatus;
    private Integer freezeType;
    /**
     * blocked is a Boolean object, so it can be null as well as true or false.
     */
    private Boolean blocked;
    private String cancelStatus;
    private BigDecimal balance;
}
