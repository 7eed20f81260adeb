/*
 * Exposes one HTTP query for sales reward statistics and runs two scheduled jobs, all delegating
 * to SelesRewardService. By their cron expressions, the reward task runs daily at 00:20 and the
 * statistics task at 00:30 and 12:30. The statistics task can also be started by hand through a
 * POST endpoint. Each job logs its start and end around the service call, logs any exception with
 * its stack trace, then rethrows it.
 */
package com.crm.manager.controller;

import com.crm.manager.service.SelesRewardService;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardStatisticsDto;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SelesRewardStatisticsEntity;

import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 销售奖励活动 Controller
 */
@RestController
@RequestMapping("/sales/reward")
public class SelesRewardController {

    /**
     * Log4j logger shared by all three job methods for their start, end and error lines.
     */
    private static final Logger log = Logger.getLogger(SelesRewardController.class);

    @Autowired
    private SelesRewardService service;

    /**
    * @Description: 销售奖励活动统计
    **/
    @Transactional(rollbackFor = Exception.class)
    @PostMapping("/statistics")
    public ResultWithPagerDto<SalesRewardStatisticsDto> salesRewardStatistics(@RequestBody SelesRewardStatisticsEntity entity, InfoEntity infoEntity) throws Exception {
        // The body binds to the statistics filter, while InfoEntity has no @RequestBody and so is
        // bound by Spring from request parameters; both go to the service unchanged.
        return service.salesRewardStatistics(entity, infoEntity);
    }

    /**
     * @Description: 销售奖励活动任务 -> 每天 0 点 20 分执行
     **/
    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "0 20 0 * *  ?")
    public void salesRewardTask() throws Exception {
        try {
            log.info("销售激励活动任务开始 ---------------");
            service.salesRewardTask();
            log.info("销售激励活动任务结束 ---------------");
        } catch (Exception e) {
            // Logging here keeps the stack trace in this application's log. Rethrowing lets the
            // exception reach the transaction proxy, which rolls back because rollbackFor covers
            // Exception.
            log.error(e.getMessage(),e);
            throw e;
        }
    }

    /**
    * @Description: 营销统计任务 -> 0、12 点 30 分执行
    **/
    @Transactional(rollbackFor = Exception.class)
    @Scheduled(cron = "0 30 0,12 * * ?")
    public void salesRewardStatisticsTask() throws Exception {
        try {
            log.info("销售激励统计任务开始 ---------------");
            service.salesRewardStatisticsTask();
            log.info("销售激励统计任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            throw e;
        }
    }

    /**
     * @Description: 营销统计任务 -> 后台操作入口统计任务
     **/
    @PostMapping("/salesRewardStatisticsTask")
    public void manageSalesRewardStatisticsTask() throws Exception {
        // Same service call as the 00:30/12:30 job, but this method has no @Transactional, so it
        // opens no transaction of its own.
        try {
            log.info("销售激励统计任务开始 ---------------");
            service.salesRewardStatisticsTask();
            log.info("销售激励统计任务结束 ---------------");
        } catch (Exception e) {
            log.error(e.getMessage(),e);
            throw e;
        }
    }

}
