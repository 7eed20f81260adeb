/*
 * Lombok @Data row of one order placed for a login under an arrayId: the symbol, an Integer cmd
 * and volume, the resulting order number, a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.risk.copy.trade.array.record;

import java.util.Date;

import lombok.Data;

@Data
public class RiskCopyTradeArrayMtRecordDto {
    private Long id;
    private Long arrayId;
    private Long login;
    private String symbol;
    private Integer cmd;
    /**
     * The volume is an Integer here, unlike the Float volumes in the trade rows.
     */
    private Integer volume;
    private Long order;
    private Integer status;
    private Date addTime;
}
