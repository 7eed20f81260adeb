/*
 * Wraps one string that bean validation rejects when it is null, empty or whitespace-only,
 * reporting the key value_not_null.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit;

import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class CustomActivityDepositRaffleUpdateConfigWeekRaffleEntity {
    @NotBlank(message = "value_not_null")
    private String value;
}
