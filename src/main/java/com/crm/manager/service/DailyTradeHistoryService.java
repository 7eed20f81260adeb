/*
 * Contract for daily deposit, withdrawal and balance history. It covers the daily calculation,
 * batch persistence of rows and chart data for a query.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.DailyTradeHistoryChartDto;
import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.model.pojo.table.DailyTradeHistoryTable;

import java.util.List;

public interface DailyTradeHistoryService {

    /**
     * 计算每天进出存剩余数据
     *
     * @throws ServiceException
     */
    void calcHistoryDailyData() throws ServiceException;


    /**
     * Saves the given list of daily trade history rows in a single batch call.
     */
    void batchSave(List<DailyTradeHistoryTable> list) throws ServiceException;


    List<DailyTradeHistoryChartDto> getChartData(ChartEntity entity) throws ServiceException;

}
