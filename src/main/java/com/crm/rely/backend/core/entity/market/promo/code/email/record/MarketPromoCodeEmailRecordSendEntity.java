/*
 * Selects one promo code email record to send; id must be non-null.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email.record;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketPromoCodeEmailRecordSendEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
