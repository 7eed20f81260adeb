/*
 * Combines name, country and contact fields for a cId with three separate Integer statuses,
 * photoStatus, kycStatus and status. None of these is derived from another here, and @Data adds
 * accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardKycStatusDto {
    private Long id;
    private Long cId;
    private String firstName;
    private String lastName;
    private String country;
    private String areaCode;
    private String mobile;
    private String email;
    private Integer photoStatus;
    private Integer kycStatus;
    private Integer status;
}
