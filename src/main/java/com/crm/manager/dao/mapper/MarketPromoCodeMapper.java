/*
 * Reads promo codes for paged listing: countList returns how many match the search filter,
 * pageList the rows of one page of that match.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketPromoCodeTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeMapper {

    Integer countList(MarketPromoCodeSearchPageEntity entity);

    List<MarketPromoCodeTable> pageList(MarketPromoCodeSearchPageEntity entity);
}
