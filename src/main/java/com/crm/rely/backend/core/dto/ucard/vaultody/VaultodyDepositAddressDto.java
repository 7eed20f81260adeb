/*
 * Links a cId to one address on a chain; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard.vaultody;

import lombok.Data;

@Data
public class VaultodyDepositAddressDto {
    private Long id;
    private Long cId;
    private String chain;
    private String address;
}
