/*
 * One link entry of an extension: sourceCode, sourceName and sourceNameEn, plus the ip, time and
 * userId of the save.
 */
package com.crm.rely.backend.core.entity.market.extension.link;

import java.util.Date;

import lombok.Data;

@Data
public class MarketExtensionLinkSaveEntity {
    private Long id;
    private String sourceCode;
    private String sourceName;
    private String sourceNameEn;
    private String ip;
    private Date time;
    private Long userId;
}
