/*
 * Paging search for promo code email campaigns by name and status; equality includes inherited
 * paging fields.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketPromoCodeEmailSearchPageEntity extends BasePageEntity {
    private String name;
    private Integer status;
}
