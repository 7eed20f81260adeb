/*
 * One entry in a vault list, holding its String id and name.
 */
package com.crm.rely.backend.model.dto.vaultody.vaults;

import lombok.Data;

@Data
public class VaultodyVaultsListDto {
    private String id;
    private String name;
}
