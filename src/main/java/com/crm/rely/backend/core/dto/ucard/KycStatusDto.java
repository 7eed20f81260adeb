/*
 * Pairs a cId with an Integer kycStatus; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class KycStatusDto {
    private Long cId;
    private Integer kycStatus;
}
