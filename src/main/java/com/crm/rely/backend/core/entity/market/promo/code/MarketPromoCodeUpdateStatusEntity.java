/*
 * Sets one promo code's status; both id and status must be non-null when validated.
 */
package com.crm.rely.backend.core.entity.market.promo.code;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketPromoCodeUpdateStatusEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "status_not_null")
    private Integer status;
}
