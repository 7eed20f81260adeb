/*
 * Writes daily trade-history rows and reads them back per login, page by page.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.model.pojo.table.DailyTradeHistoryTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface DailyTradeHistoryMapper {

    public void batchSave(List<DailyTradeHistoryTable> tables);

    /**
     * Filters by login and by daily_date up to and including endDate, sorts oldest first and pages
     * with LIMIT offset,size; for example, offset 0 and size 50 gives the first 50 rows.
     */
    @Select("select * from daily_trade_history where login=#{login} and daily_date<=#{endDate} order by daily_date asc limit #{offset},#{size}")
    List<DailyTradeHistoryTable> getAllByChartSearch(ChartEntity chartEntity);
}
