/*
 * A paged search of one vault's transactions, optionally filtered by status, on top of
 * BasePageEntity's paging.
 */
package com.crm.rely.backend.model.entity.vaultody.vaults;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class VaultTransactionsSearchEntity extends BasePageEntity {
    private String vaultId;
    private String status;
}
