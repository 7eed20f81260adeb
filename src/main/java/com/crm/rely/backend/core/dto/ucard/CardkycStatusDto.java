/*
 * Holds a cId with its Integer kycStatus and row id; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardkycStatusDto {
    private Long id;
    private Long cId;
    private Integer kycStatus;
}
