/*
 * Lombok @Data holder for one card row: cId, first and last name, country, areaCode, mobile and
 * email, the cardNo, type and values Strings, and add time.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.util.Date;

import lombok.Data;

@Data
public class Card3dsTransactionDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String cardNo;
    private String type;
    private String values;
    private Date addTime;
}
