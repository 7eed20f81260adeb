/*
 * MyBatis mapper for market extension records: countList returns the total and pageList one page
 * of table rows for a shared page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.extension.MarketExtensionSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.MarketExtensionTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketExtensionMapper {

    public Integer countList(MarketExtensionSearchPageEntity searchEntity);

    public List<MarketExtensionTable> pageList(MarketExtensionSearchPageEntity searchEntity);
}
