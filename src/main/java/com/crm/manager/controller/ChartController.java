/*
 * Serves chart data through two POST endpoints, equity and trade history, and each takes a
 * validated ChartEntity. Each handler first runs dealChartParam, which fills a missing end date,
 * offset and size on the request object itself. It then passes that same object to its service's
 * getChartData and wraps the returned list in a success result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.DailyAccountFinanceService;
import com.crm.manager.service.DailyTradeHistoryService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.account.DailyAccountFinanceChartDto;
import com.crm.rely.backend.model.dto.trade.DailyTradeHistoryChartDto;
import com.crm.rely.backend.model.entity.chart.ChartEntity;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/chart")
public class ChartController {

    @Autowired
    private DailyTradeHistoryService dailyTradeHistoryService;

    @Autowired
    private DailyAccountFinanceService dailyAccountFinanceService;


    @PostMapping("/equity")
    public BaseResultDto<List<DailyAccountFinanceChartDto>> equityChart(@RequestBody @Validated ChartEntity entity) throws ServiceException {
        // The defaults must be set before the service call, because the service reads them from
        // this same entity after it has been changed.
        this.dealChartParam(entity);
        return BaseResultDto.success(dailyAccountFinanceService.getChartData(entity));
    }

    @PostMapping("/trade/history")
    public BaseResultDto<List<DailyTradeHistoryChartDto>> tradeHistoryChart(@RequestBody @Validated ChartEntity entity) throws ServiceException {
        this.dealChartParam(entity);
        return BaseResultDto.success(dailyTradeHistoryService.getChartData(entity));
    }

    /**
     * 参数为空时设置默认值：截止日期为前一天，偏移量0，条数100
     *
     * @param entity
     * @throws ServiceException
     */
    private void dealChartParam(ChartEntity entity) throws ServiceException {
        try {
            // Only null fields are replaced, so a client-sent offset of 0 or size of 5 is kept.
            // With no endDate, a request made on any day gets the day before it.
            if (entity.getEndDate() == null) {
                entity.setEndDate(DateUtil.addDate(DateUtil.getPureDate(new Date()), -1));
            }
            if (entity.getOffset() == null) {
                entity.setOffset(0);
            }
            if (entity.getSize() == null) {
                entity.setSize(100);
            }
        } catch (Exception e) {
            // Any exception from the date handling becomes a ServiceException that carries only
            // the original message, so the handlers need to declare only ServiceException.
            throw ServiceException.exception(e.getMessage());
        }
    }

}
