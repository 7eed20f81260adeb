/*
 * Runs the sales performance statistics through SelesPerformanceService, on cron schedules and on
 * demand over POST. Each statistics entry point works out a target day and calls
 * salesPerformanceTask(day, null). The weekly job makes that call once for each of the seven
 * preceding days. A separate endpoint sends performance emails for a date range. Every path logs
 * any exception and rethrows it.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SelesPerformanceService;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/performance")
public class SelesPerformanceController {

    private static final Logger log = Logger.getLogger(SelesPerformanceController.class);


    @Autowired
    private SelesPerformanceService service;


    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "0 20 0 * * ?")
    public void salesPerformanceTask() throws Exception {
        try {
            log.info("销售业绩统计任务开始 ---------------");
            // The target is the previous day, now minus one.
            service.salesPerformanceTask(DateUtil.addDate(new Date(), -1), null);
            log.info("销售业绩统计任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Rethrowing lets rollbackFor = Exception.class roll the transaction back and lets the
            // scheduler see the failure.
            throw e;
        }
    }

    @PostMapping(value = "/salesPerformanceTask")
    public void salesPerformance(@RequestParam(name = "startDate") String startDate) throws Exception {
        try {
            log.info("销售业绩统计任务开始 ---------------");
            // The service receives the day before the given startDate. Passing a date D processes
            // D minus one day, the same as the nightly run for D.
            service.salesPerformanceTask(DateUtil.addDate(DateUtil.parseDate(startDate), -1), null);
            log.info("销售业绩统计任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
    }


    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "0 35 0 * * 1")
    public void salesPerformanceWeekTask() throws Exception {
        try {
            log.info("销售业绩周统计任务开始 ---------------");
            // i runs from 7 down to 1, so the days processed are now−7, now−6, … now−1 in that
            // order. Run on a Monday, this covers the previous Monday through Sunday, all in one
            // transaction.
            for (int i = 7; i > 0; i--) {
                service.salesPerformanceTask(DateUtil.addDate(new Date(), -i), null);
            }
            log.info("售业绩周统计任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
    }


    /**
     * Both dates are parsed as DateUtil.DATE. A failure is logged and rethrown so the
     * transaction rolls back.
     */
    @Transactional(rollbackFor = Exception.class)
    @PostMapping(value = "/salesPerformanceSendEmailTask")
    public void salesPerformanceSendEmail(@RequestParam(name = "startDate") String startDate,
                                          @RequestParam(name = "endDate") String endDate) throws Exception {
        try {
            service.salesPerformanceSendEmailTask(DateUtil.parse(DateUtil.DATE, startDate), DateUtil.parse(DateUtil.DATE, endDate));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw e;
        }
    }

}
