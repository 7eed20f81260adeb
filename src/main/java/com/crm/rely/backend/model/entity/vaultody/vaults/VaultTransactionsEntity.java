/*
 * Asks for one vault's transactions, starting after a given item, up to limit items.
 */
package com.crm.rely.backend.model.entity.vaultody.vaults;

import lombok.Data;

@Data
public class VaultTransactionsEntity {
    private String vaultId;
    private String startingAfter;
    private Integer limit;
}
