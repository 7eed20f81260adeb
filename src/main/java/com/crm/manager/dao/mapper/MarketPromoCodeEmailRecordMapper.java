/*
 * Queries promo code email send records: a total and a page for a search filter, plus per-status
 * counts.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.pojo.table.MarketPromoCodeEmailRecordTable;
import com.crm.rely.backend.core.pojo.view.MarketEmailStatusNumberView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeEmailRecordMapper {

    Integer countList(MarketPromoCodeEmailRecordSearchPageEntity entity);

    List<MarketPromoCodeEmailRecordTable> pageList(MarketPromoCodeEmailRecordSearchPageEntity entity);

    /**
     * Returns the same status count view type as the market email record mapper, so both kinds of
     * record report their counts in one shape.
     */
    MarketEmailStatusNumberView statusNumber(MarketPromoCodeEmailRecordStatusNumberEntity statusNumberEntity);
}
