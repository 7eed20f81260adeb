/*
 * Extends the trade sent to the manager with a BigDecimal close price and a close time; equality
 * also compares the inherited trade fields.
 */
package com.crm.rely.backend.core.entity.manager;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TradeCloseToManagerEntity extends TradeToManagerEntity {
    private BigDecimal closePrice;
    private Date closeTime;
}
