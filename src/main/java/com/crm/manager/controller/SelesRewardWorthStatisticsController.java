/*
 * Runs a daily net deposit statistics job through SelesRewardWorthStatisticsService inside a
 * transaction that rolls back on any exception. The class is mapped under a request path but
 * declares no request handlers.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SelesRewardWorthStatisticsService;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/worth/statistic")
public class SelesRewardWorthStatisticsController {

    private static final Logger log = Logger.getLogger(SelesRewardWorthStatisticsController.class);


    @Autowired
    private SelesRewardWorthStatisticsService service;


    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "0 0 1 * * ?")
    public void salesDepositStatisticsTask() throws Exception {
        try {
            log.info("销售净出入金任务开始 ---------------");
            // The service call takes no arguments, so the service itself decides which period is
            // computed.
            service.salesDepositStatisticsTask();
            log.info("销售净出入金任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            // Rethrowing after logging is what makes rollbackFor roll the transaction back.
            throw e;
        }
    }
}
