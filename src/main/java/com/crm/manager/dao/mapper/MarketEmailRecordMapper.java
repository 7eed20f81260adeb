/*
 * Queries market email send records: a matching total and one page of rows for a search filter,
 * plus per-status counts.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordStatusNumberEntity;
import com.crm.rely.backend.core.pojo.table.MarketEmailRecordTable;
import com.crm.rely.backend.core.pojo.view.MarketEmailStatusNumberView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketEmailRecordMapper {

    Integer countList(MarketEmailRecordSearchPageEntity entity);

    List<MarketEmailRecordTable> pageList(MarketEmailRecordSearchPageEntity entity);

    /**
     * Returns one view of status counts rather than rows, and takes its own filter type, not the
     * paging one.
     */
    MarketEmailStatusNumberView statusNumber(MarketEmailRecordStatusNumberEntity statusNumberEntity);
}
