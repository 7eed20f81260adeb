/*
 * Lombok @Data row of one amount movement for a login: ticket, platform, comment, close time and a
 * Float amount.
 */
package com.crm.rely.backend.core.dto.ib.trade;

import java.util.Date;
import lombok.Data;

@Data
public class TradePmDwDto {
    private Long cId;
    private String comment;
    private Date closeTime;
    private Float amount;
    private Long ticket;
    private String platform;
    private Long login;
}
