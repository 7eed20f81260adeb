/*
 * Adds the id of the record to change to all the add-request fields; equals and hashCode cover the
 * inherited fields too.
 */
package com.crm.rely.backend.core.entity.risk.close.trade.login;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskCloseTradeLoginUpdateEntity extends RiskCloseTradeLoginAddEntity {
    private Long id;
}
