/*
 * Describes one bank by bankId, bankName and country; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class GlobalTransferBankDto {
    private String bankId;
    private String bankName;
    private String country;
}
