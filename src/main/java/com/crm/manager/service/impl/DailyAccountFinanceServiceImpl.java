/*
 * Takes a daily snapshot of each account's balance and equity together with the previous day's
 * deposit and withdrawal sums, and serves the stored snapshots to the chart. calcAccountDailyData
 * runs one SQL query over account_info and maps each row by column name into a table object. It
 * then hands the list to batchSave. getChartData reads the stored rows matching the chart search
 * and copies each into a chart DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.DailyAccountFinanceMapper;
import com.crm.manager.service.DailyAccountFinanceService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.account.DailyAccountFinanceChartDto;
import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.model.pojo.table.DailyAccountFinanceTable;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Each account's balance and equity at the end of a day, for the equity chart.
 */
@Service
public class DailyAccountFinanceServiceImpl implements DailyAccountFinanceService {
    @Autowired
    private JdbcTemplate jdbcTemplate;
    @Autowired
    private DailyAccountFinanceMapper mapper;

    @Override
    public void batchSave(List<DailyAccountFinanceTable> list) {
        // The list must not be null; an empty one makes no mapper call at all.
        if (!list.isEmpty()) {
            mapper.batchSave(list);
        }
    }

    /**
     * Keeps yesterday's row of every account from the account summaries and yesterday's deposits and withdrawals.
     */
    @Override
    public void calcAccountDailyData() {
        // Every date comes from the database's NOW(), so yesterday means the day before the
        // database clock. Balance and equity are read as they stand when the query runs. Each
        // subquery SUM is NULL, not 0, when the account has no dw_type 1 or dw_type 2 row closed
        // yesterday. BeanPropertyRowMapper maps underscored columns such as daily_date onto
        // camel-case properties.
        batchSave(jdbcTemplate.query("SELECT a.login, a.platform, DATE(NOW() - INTERVAL 1 DAY) AS daily_date, a.balance, a.equity,"
                + " (SELECT SUM(d.amount) FROM trade_dw d WHERE d.login = a.login AND d.dw_type = 1 AND DATE(d.close_time) = DATE(NOW() - INTERVAL 1 DAY)) AS deposit,"
                + " (SELECT SUM(d.amount) FROM trade_dw d WHERE d.login = a.login AND d.dw_type = 2 AND DATE(d.close_time) = DATE(NOW() - INTERVAL 1 DAY)) AS withdraw"
                + " FROM account_info a",
                new BeanPropertyRowMapper<>(DailyAccountFinanceTable.class)));
    }

    @Override
    public List<DailyAccountFinanceChartDto> getChartData(ChartEntity entity) throws ServiceException {
        List<DailyAccountFinanceChartDto> dtos = new ArrayList<>();
        // Rows are returned in the order the mapper gives them; each is copied by matching
        // property names.
        for (DailyAccountFinanceTable table : mapper.getAllByChartSearch(entity)) {
            DailyAccountFinanceChartDto dto = new DailyAccountFinanceChartDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
