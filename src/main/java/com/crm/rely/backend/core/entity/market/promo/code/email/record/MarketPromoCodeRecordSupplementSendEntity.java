/*
 * Record ids for a promo supplement send; null fails validation, an empty list passes.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email.record;

import java.util.List;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketPromoCodeRecordSupplementSendEntity {
    @NotNull(message = "ids_not_null")
    private List<Long> ids;
}
