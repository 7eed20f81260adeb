/*
 * Links a chain and currency to a contractAddress string; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardBlockchainConfigDto {
    private Long id;
    private String chain;
    private String currency;
    private String contractAddress;
}
