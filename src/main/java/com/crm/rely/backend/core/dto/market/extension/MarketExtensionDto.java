/*
 * Lombok @Data row for one extension: name, link, remark, add time and a list of
 * MarketExtensionLinkDto children. Lombok's equals and hashCode include the whole child list, so
 * comparing two rows compares each nested link in order.
 */
package com.crm.rely.backend.core.dto.market.extension;

import com.crm.rely.backend.core.dto.market.extension.link.MarketExtensionLinkDto;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class MarketExtensionDto {
    private Long id;
    private String name;
    private String link;
    private String remark;
    /**
     * The setter keeps the list reference it is given rather than a copy.
     */
    private List<MarketExtensionLinkDto> linkDtos;
    private Date addTime;
}
