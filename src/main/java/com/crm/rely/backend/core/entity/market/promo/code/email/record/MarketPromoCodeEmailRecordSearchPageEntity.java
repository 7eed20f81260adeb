/*
 * Paging search for promo code email records of one marketEmailId by user and status; equality
 * includes inherited paging fields.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email.record;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MarketPromoCodeEmailRecordSearchPageEntity extends BasePageEntity {
    private Long marketEmailId;
    private String user;
    private Integer status;
}
