/*
 * Robot reward input: salesName plus three required min/max integer pairs for deposit customer
 * count, deposit amount and trade customer count.
 */
package com.crm.rely.backend.core.entity.sales;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesRewardRobotAddEntity {
    @NotBlank(message = "sales_name_not_null")
    private String salesName;
    /**
     * Each of the six bounds fails on its own with value_not_null, so the message does not say
     * which bound was null.
     */
    @NotNull(message = "value_not_null")
    private Integer depositCustomNumMin;
    @NotNull(message = "value_not_null")
    private Integer depositCustomNumMax;
    @NotNull(message = "value_not_null")
    private Integer depositAmountMin;
    @NotNull(message = "value_not_null")
    private Integer depositAmountMax;
    @NotNull(message = "value_not_null")
    private Integer tradeCustomNumMin;
    @NotNull(message = "value_not_null")
    private Integer tradeCustomNumMax;
}
