/*
 * Records one operation on a cardNo, with name and contact fields, an Integer operateType and
 * addTime; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import java.util.Date;

import lombok.Data;

@Data
public class CardOperateDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private String cardNo;
    private Integer operateType;
    private Date addTime;
}
