/*
 * Validation requires a non-blank currency and transformCurrency plus a non-null rate and type.
 * Both currency fields report currency_not_null, so the key alone does not say which one failed.
 * Rate may be zero or negative, and the email, emailCode and add fields are unconstrained.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceRateAddEntity {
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
    private String addIp;
    private Date addTime;
    private Long addUser;
}
