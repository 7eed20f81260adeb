/*
 * Carries a single Long id, unvalidated, with Lombok-generated accessors.
 */
package com.crm.rely.backend.core.entity.ucard.vaultody;

import lombok.Data;

@Data
public class VaultodyResetDepositAddressEntity {
    private Long id;
}
