/*
 * Contract for daily per-account profit, loss and balance statistics. It covers computing the
 * day's figures, saving a batch of rows and building chart data from a query.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.account.DailyAccountFinanceChartDto;
import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.model.pojo.table.DailyAccountFinanceTable;

import java.util.List;

public interface DailyAccountFinanceService {


    /**
     * 保存账户统计情况
     *
     * @param list List<DailyAccountFinanceTable>
     * @throws ServiceException
     */
    void batchSave(List<DailyAccountFinanceTable> list) throws ServiceException;


    /**
     * 计算帐号每日盈亏余数据
     *
     * @throws ServiceException
     */
    void calcAccountDailyData() throws ServiceException;


    /**
     * Returns the chart rows for the settings carried in the ChartEntity. Failures surface as
     * ServiceException.
     */
    List<DailyAccountFinanceChartDto> getChartData(ChartEntity entity) throws ServiceException;

}
