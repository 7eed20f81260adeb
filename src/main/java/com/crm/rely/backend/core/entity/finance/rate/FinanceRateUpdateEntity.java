/*
 * Mirrors FinanceRateAddEntity, with a required id and modify fields in place of the add fields.
 * Both currency fields share the currency_not_null key. Rate is only checked for presence, so any
 * sign passes.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceRateUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "currency_not_null")
    private String currency;
    @NotBlank(message = "currency_not_null")
    private String transformCurrency;
    @NotNull(message = "rate_not_null")
    private BigDecimal rate;
    @NotNull(message = "type_not_null")
    private Integer type;
    private String email;
    private String emailCode;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
