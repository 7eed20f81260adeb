/*
 * Repeats CardBlockchainConfigAddEntity's three strings and adds a boxed Long id that can stay
 * null.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardBlockchainConfigUpdateEntity {
    private Long id;
    private String chain;
    private String currency;
    private String contractAddress;
}
