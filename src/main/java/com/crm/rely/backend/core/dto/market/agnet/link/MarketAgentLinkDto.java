/*
 * Lombok @Data row for one link: its name, the ibNo it belongs to, the link text, a remark and the
 * time it was added.
 */
package com.crm.rely.backend.core.dto.market.agnet.link;

import java.util.Date;

import lombok.Data;

@Data
public class MarketAgentLinkDto {
    private Long id;
    private String name;
    private String ibNo;
    private String link;
    private String remark;
    private Date addTime;
}
