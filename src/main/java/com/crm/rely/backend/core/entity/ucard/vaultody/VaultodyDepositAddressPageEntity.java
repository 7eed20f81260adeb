/*
 * Extends BasePageEntity with cId and chain; equals and hashCode also defer to BasePageEntity's
 * own implementations.
 */
package com.crm.rely.backend.core.entity.ucard.vaultody;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class VaultodyDepositAddressPageEntity extends BasePageEntity {
    private Long cId;
    private String chain;
}
