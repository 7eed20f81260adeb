/*
 * Reads market email rows for a list screen: countList gives the total matching a filter and
 * pageList the rows for one page of it.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.email.MarketEmailSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketEmailTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketEmailMapper {


    Integer countList(MarketEmailSearchPageEntity entity);

    List<MarketEmailTable> pageList(MarketEmailSearchPageEntity entity);

}
