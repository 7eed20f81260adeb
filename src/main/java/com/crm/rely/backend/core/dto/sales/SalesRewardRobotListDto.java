/*
 * Holds three Integer min and max pairs: depositCustomNum, depositAmount and tradeCustomNum.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesRewardRobotListDto {
    private Long id;
    private String salesName;
    private Integer depositCustomNumMin;
    private Integer depositCustomNumMax;
    private Integer depositAmountMin;
    private Integer depositAmountMax;
    private Integer tradeCustomNumMin;
    private Integer tradeCustomNumMax;
}
