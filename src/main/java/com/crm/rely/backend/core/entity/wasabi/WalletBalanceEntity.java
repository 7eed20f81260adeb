/*
 * Carries only a cId; Lombok exposes it as getCId and setCId.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WalletBalanceEntity {
    private Long cId;
}
