/*
 * Keeps the statistics caches current through four jobs that all delegate to
 * StatisticsDataDailyCacheService. When the application is ready, one login lifetime catch-up runs
 * on the statisticsExecutor. At 00:30 each day the previous day's daily cache is rebuilt, and at
 * 01:30 the seven days before today are rebuilt again. Every minute an incremental login lifetime
 * refresh runs. Each job catches and logs its own exceptions, so a failure never reaches startup
 * or the scheduler.
 */
package com.crm.manager.service.impl;

import com.crm.manager.service.StatisticsDataDailyCacheService;
import com.crm.rely.backend.util.DateUtil;

import java.util.Date;
import java.util.concurrent.CompletableFuture;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 统计: 每日缓存定时任务
 *
 */
@Component
public class StatisticsDataDailyCacheTask {
    private static final Logger log = Logger.getLogger(StatisticsDataDailyCacheTask.class);

    @Autowired
    private StatisticsDataDailyCacheService statisticsDataDailyCacheService;

    @Autowired
    @Qualifier("statisticsExecutor")
    private TaskExecutor statisticsExecutor;

    /**
     * 启动补缺
     */
    @EventListener(ApplicationReadyEvent.class)
    public void catchUpInfoCacheOnStartup() {
        // The listener returns at once and startup does not wait for the work. The returned future
        // is discarded, so the try/catch inside the task is the only place its errors get logged.
        CompletableFuture.runAsync(() -> {
            try {
                log.info("start catch up statistics info cache on startup");
                statisticsDataDailyCacheService.catchUpLoginLifetimeCache();
                log.info("finish catch up statistics info cache on startup");
            } catch (Exception e) {
                log.error("catch up statistics info cache on startup error", e);
            }
        }, statisticsExecutor);
    }

    /**
     * 重建前一天的每日统计缓存
     */
    @Scheduled(cron = "0 30 0 * * ?")
    public void buildYesterdayCache() {
        // The cron fires at 00:30, so a run on day D targets D-1, a day that has just ended.
        Date yesterday = DateUtil.addDate(DateUtil.parseDate(new Date()), -1);
        try {
            statisticsDataDailyCacheService.rebuildDailyCache(yesterday);
        } catch (Exception e) {
            log.error("build statistics daily cache error, date=" + DateUtil.formatDate(yesterday), e);
        }
    }

    /**
     * 每日修复近7天的每日统计缓存
     */
    @Scheduled(cron = "0 30 1 * * ?")
    public void repairRecentCache() {
        Date today = DateUtil.parseDate(new Date());
        // For i = 1..7 the dates are today-1 through today-7, which rebuilds yesterday again after
        // the 00:30 job. Each date has its own try, so a failure on one day does not skip the
        // rest.
        for (int i = 1; i <= 7; i++) {
            Date date = DateUtil.addDate(today, -i);
            try {
                statisticsDataDailyCacheService.rebuildDailyCache(date);
            } catch (Exception e) {
                log.error("repair statistics daily cache error, date=" + DateUtil.formatDate(date), e);
            }
        }
    }

    /**
     * 增量刷新登录用户累计数缓存
     */
    @Scheduled(fixedDelay = 60000)
    public void refreshLoginLifetimeCache() {
        // With fixedDelay the next run starts 60000 ms after the previous one finishes, so runs of
        // this method never overlap.
        try {
            statisticsDataDailyCacheService.refreshLoginLifetimeCacheIncremental();
        } catch (Exception e) {
            log.error("refresh statistics login lifetime cache error", e);
        }
    }
}
