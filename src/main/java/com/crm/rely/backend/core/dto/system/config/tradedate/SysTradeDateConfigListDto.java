/*
 * Holds a tradeDate kept as a String, plus remark.
 */
package com.crm.rely.backend.core.dto.system.config.tradedate;

import lombok.Data;


@Data
public class SysTradeDateConfigListDto {
    private Long id;
    private String tradeDate;
    private String remark;
}
