/*
 * Sums each account's trades closed on the previous day into one row per login, platform and day,
 * and serves the stored rows to the trade chart. calcHistoryDailyData runs the aggregate query,
 * maps the rows by column name and passes them to batchSave. batchSave makes no mapper call on an
 * empty list. getChartData copies each row matching the chart search into a chart DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.DailyTradeHistoryMapper;
import com.crm.manager.service.DailyTradeHistoryService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.DailyTradeHistoryChartDto;
import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.model.pojo.table.DailyTradeHistoryTable;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Each account's closed trades of a day summed, for the trade chart.
 */
@Service
public class DailyTradeHistoryServiceImpl implements DailyTradeHistoryService {
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private DailyTradeHistoryMapper mapper;

    @Override
    public void batchSave(List<DailyTradeHistoryTable> list) {
        // The list must not be null; an empty one, such as a day without closed trades, skips the
        // insert.
        if (!list.isEmpty()) {
            mapper.batchSave(list);
        }
    }

    /**
     * Keeps yesterday's sums of the closed trades of every account.
     */
    @Override
    public void calcHistoryDailyData() {
        // The range is half-open, from yesterday's midnight up to today's midnight by the database
        // clock, so a trade closed exactly at midnight belongs to the new day. SUM(swaps) is
        // aliased storage so that the row mapper fills the storage property. Example: two trades
        // of one login closed yesterday with profits 10 and -4 give one row with profit 6 and
        // trade_num 2.
        batchSave(jdbcTemplate.query("SELECT login, platform, DATE(close_time) AS daily_date, SUM(volume) AS volume, SUM(profit) AS profit,"
                + " SUM(commission) AS commission, SUM(swaps) AS storage, COUNT(*) AS trade_num FROM trade_history"
                + " WHERE close_time >= DATE(NOW() - INTERVAL 1 DAY) AND close_time < DATE(NOW()) GROUP BY login, platform, DATE(close_time)",
                new BeanPropertyRowMapper<>(DailyTradeHistoryTable.class)));
    }

    @Override
    public List<DailyTradeHistoryChartDto> getChartData(ChartEntity entity) throws ServiceException {
        List<DailyTradeHistoryChartDto> dtos = new ArrayList<>();
        for (DailyTradeHistoryTable table : mapper.getAllByChartSearch(entity)) {
            DailyTradeHistoryChartDto dto = new DailyTradeHistoryChartDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
