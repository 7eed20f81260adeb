/*
 * Trade date input with a required day and a free remark.
 */
package com.crm.rely.backend.core.entity.system.config.tradedate;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotNull;

@Data
public class SysTradeDateConfigAddEntity {
    /**
     * JsonFormat reads tradeDate from a day-only yyyy-MM-dd string, so no time of day is supplied.
     */
    @NotNull(message = "trade_date_not_null")
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date tradeDate;
    private String remark;
}
