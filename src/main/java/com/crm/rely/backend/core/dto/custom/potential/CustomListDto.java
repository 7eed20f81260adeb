/*
 * Broad customer row: cId, name, email, phone, country, identity and sourceCode, four integer
 * codes (status, potentialStatus, applyRealStatus, ibStatus), ibInvalid beside ibInvalidName,
 * ibNo, pIbNo and addTime.
 */
package com.crm.rely.backend.core.dto.custom.potential;

import lombok.Data;

import java.util.Date;

@Data
public class CustomListDto {
    private Long id;
    private Long cId;
    private String name;
    private String email;
    private String phone;
    private String country;
    private String identity;
    private String sourceCode;
    private Integer status;
    private Integer potentialStatus;
    private Integer applyRealStatus;
    private Integer ibInvalid;
    private String ibInvalidName;
    private Integer ibStatus;
    private String ibNo;
    private String pIbNo;
    private Date addTime;
}
