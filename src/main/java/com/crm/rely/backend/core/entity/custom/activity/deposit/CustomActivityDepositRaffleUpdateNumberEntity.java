/*
 * Pairs a Long id with an Integer, and validation requires both; any integer passes, including
 * zero and negatives.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityDepositRaffleUpdateNumberEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "number_not_null")
    private Integer raffleResidueNumber;
}
