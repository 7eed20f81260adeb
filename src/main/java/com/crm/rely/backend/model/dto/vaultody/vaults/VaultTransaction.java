/*
 * One batch of TransactionItemDto entries together with a nullable Boolean hasMore flag.
 */
package com.crm.rely.backend.model.dto.vaultody.vaults;

import java.util.List;

import lombok.Data;

@Data
public class VaultTransaction {
    private List<TransactionItemDto> list;
    private Boolean hasMore;
}
