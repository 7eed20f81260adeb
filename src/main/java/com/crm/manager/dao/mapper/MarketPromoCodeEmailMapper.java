/*
 * Reads promo code email rows for paged listing, with countList giving the total and pageList one
 * page for the same search filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.promo.code.email.MarketPromoCodeEmailSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketPromoCodeEmailTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeEmailMapper {

    Integer countList(MarketPromoCodeEmailSearchPageEntity entity);

    List<MarketPromoCodeEmailTable> pageList(MarketPromoCodeEmailSearchPageEntity entity);
}
