/*
 * Lombok @Data row of one order under a copyTradeId: the symbol, an Integer cmd and volume, the
 * order number, a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.copy.trade.record;

import java.util.Date;

import lombok.Data;

@Data
public class RiskCopyTradeRecordDto {
    private Long id;
    private Long copyTradeId;
    private String symbol;
    private Integer cmd;
    private Integer volume;
    private Long order;
    private Integer status;
    private Date addTime;
}
