/*
 * Lombok @Data row for one child link, tied to its parent by extensionId, that carries a source
 * code and the source name in two forms, sourceName and sourceNameEn.
 */
package com.crm.rely.backend.core.dto.market.extension.link;

import lombok.Data;

@Data
public class MarketExtensionLinkDto {
    private Long id;
    private Long extensionId;
    private String link;
    private String sourceCode;
    private String sourceName;
    private String sourceNameEn;
}
