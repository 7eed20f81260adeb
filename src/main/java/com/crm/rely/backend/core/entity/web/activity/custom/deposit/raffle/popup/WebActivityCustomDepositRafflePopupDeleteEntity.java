/*
 * Holds the id of one popup record. A null id fails validation with the message id_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity.custom.deposit.raffle.popup;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityCustomDepositRafflePopupDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
