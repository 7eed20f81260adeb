/*
 * Paging search for promo codes by code, email and status; equality includes inherited paging
 * fields.
 */
package com.crm.rely.backend.core.entity.market.promo.code;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketPromoCodeSearchPageEntity extends BasePageEntity {
    private String promoCode;
    private String email;
    private Integer status;
}
