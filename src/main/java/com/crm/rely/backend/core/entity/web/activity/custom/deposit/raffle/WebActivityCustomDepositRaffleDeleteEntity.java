/*
 * Single-id request. The NotNull constraint rejects a missing id with the message id_not_null when
 * the object is validated.
 */
package com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityCustomDepositRaffleDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
