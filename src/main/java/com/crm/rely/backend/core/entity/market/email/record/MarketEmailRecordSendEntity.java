/*
 * Selects one send record to send by id; a null id fails validation.
 */
package com.crm.rely.backend.core.entity.market.email.record;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketEmailRecordSendEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
