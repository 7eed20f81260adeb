/*
 * MyBatis mapper for market agent links: countList returns the total and pageList one page of
 * table rows, both from one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.agent.link.MarketAgentLinkSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketAgentLinkTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketAgentLinkMapper {

    public Integer countList(MarketAgentLinkSearchPageEntity searchEntity);

    public List<MarketAgentLinkTable> pageList(MarketAgentLinkSearchPageEntity searchEntity);

}
