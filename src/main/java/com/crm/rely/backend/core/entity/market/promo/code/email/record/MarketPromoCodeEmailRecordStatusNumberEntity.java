/*
 * Carries the marketEmailId for a promo status-number query; validation rejects a null id.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email.record;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketPromoCodeEmailRecordStatusNumberEntity {
    @NotNull(message = "market_email_id_not_null")
    private Long marketEmailId;
}
