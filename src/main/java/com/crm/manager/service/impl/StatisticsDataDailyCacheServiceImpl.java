/*
 * Maintains month-partitioned daily statistics cache tables (per-login and agent-summary rows) and
 * a lifetime per-login cache, and answers dashboard queries from them. Query methods read cached
 * rows for days before today and merge in deposit and withdraw figures taken straight from
 * statisticsDataMapper. Any part of the range from today onward is computed live by
 * buildDailyCache, which first rebuilds that day's cache rows. Day rebuilds run in a transaction
 * under a per-day lock and then a per-month lock; range rebuilds are gated by the static
 * REBUILDING flag and record progress in a task table. The lifetime cache is advanced in batches,
 * and a stored counter per source lets each call resume where the last one stopped.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.StatisticsDataDailyCacheMapper;
import com.crm.manager.dao.mapper.StatisticsDataMapper;
import com.crm.manager.dto.StatisticsAgentSummaryDailyCacheDto;
import com.crm.manager.dto.StatisticsCacheRebuildTaskDto;
import com.crm.manager.dto.StatisticsCustomerRankingDto;
import com.crm.manager.dto.StatisticsLoginDailyCacheDto;
import com.crm.manager.service.StatisticsDataDailyCacheService;
import com.crm.rely.backend.core.dto.statistics.StatisticsCustomDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsIbDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsLoginDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsTradeDynamicDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;
import com.crm.rely.backend.core.pojo.table.StatisticsDataDailyCacheTable;
import com.crm.rely.backend.core.pojo.table.StatisticsRankingDailyCacheTable;
import com.crm.rely.backend.core.pojo.view.TradeDwView;
import com.crm.rely.backend.util.DateUtil;
import com.crm.rely.backend.util.NameUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.task.TaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.StringUtils;

/**
 * Spring singleton. The lock and flag fields are static and so are shared by every instance, but
 * the in-memory counter map belongs to each instance.
 */
@Service
public class StatisticsDataDailyCacheServiceImpl implements StatisticsDataDailyCacheService {
    private static final Logger log = LoggerFactory.getLogger(StatisticsDataDailyCacheServiceImpl.class);

    /**
     * Status written to the rebuild task row by createRebuildTask. finishRebuildTask replaces it
     * with TASK_SUCCESS or TASK_FAILED.
     */
    private static final String TASK_RUNNING = "RUNNING";

    /**
     * Final task status, used only when no day failed.
     */
    private static final String TASK_SUCCESS = "SUCCESS";

    /**
     * Final task status, used when at least one day failed or the whole run threw.
     */
    private static final String TASK_FAILED = "FAILED";

    /**
     * Key of the row in statistics_cache_counter that stores how far the MT4 trade source has been
     * folded into the lifetime cache.
     */
    private static final String LOGIN_LIFETIME_TRADE_MT4_COUNTER_KEY = "login_lifetime_trade_mt4";

    /**
     * Counter key for the MT5 trade source. It is handled exactly like the MT4 key, month by
     * month.
     */
    private static final String LOGIN_LIFETIME_TRADE_MT5_COUNTER_KEY = "login_lifetime_trade_mt5";

    /**
     * Counter key for the deposit source. Unlike the two trade sources, its batches are not capped
     * at month boundaries.
     */
    private static final String LOGIN_LIFETIME_DEPOSIT_COUNTER_KEY = "login_lifetime_deposit";

    /**
     * Start time used when a source has no counter in memory or in the database.
     * rebuildLoginLifetimeCache also resets every counter to it before replaying history.
     */
    private static final String LOGIN_LIFETIME_DEFAULT_START_TIME = "2020-10-01 00:00:00";

    /**
     * Batch size passed to each next-batch-time query. The query's returned end time, not this
     * number, decides what each upsert covers.
     */
    private static final int LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE = 10000;

    /**
     * Five minutes in milliseconds. The catch-up and rebuild loops log progress each time their
     * elapsed time passes another multiple of it.
     */
    private static final long LOGIN_LIFETIME_REBUILD_LOG_INTERVAL_MILLIS = 5 * 60 * 1000L;

    /**
     * Number of retries after the first attempt, so a day gets at most three attempts in
     * rebuildDailyCacheWithRetry, with no pause between them.
     */
    private static final int REBUILD_RETRY_TIMES = 2;

    /**
     * Columns that ensureLoginDailyCacheTable drops from any login daily cache table that still
     * has them. Deposit and withdraw figures are merged from the trade source at read time
     * instead.
     */
    private static final List<String> LOGIN_DAILY_CACHE_REMOVED_COLUMNS = Arrays.asList(
            "deposit_amount", "withdraw_amount", "net_deposit", "add_deposit_num");

    /**
     * 缓存重建互斥标记。
     */
    private static final AtomicBoolean REBUILDING = new AtomicBoolean(false);
    /**
     * Monitor that serialises every lifetime-cache refresh, catch-up and rebuild in this JVM.
     */
    private static final Object LIFETIME_REFRESH_LOCK = new Object();
    /**
     * Lets a second lifetime refresh return at once instead of blocking on LIFETIME_REFRESH_LOCK.
     * It is always cleared in a finally block.
     */
    private static final AtomicBoolean LIFETIME_REFRESHING = new AtomicBoolean(false);
    /**
     * One lock object per day string. Entries are created on demand and never removed, so the map
     * grows by one entry per distinct day rebuilt.
     */
    private static final Map<String, Object> REBUILD_DAY_LOCKS = new ConcurrentHashMap<>();
    /**
     * One lock object per yyyyMM month, taken inside the day lock. It serialises all rebuilds that
     * write the same month's tables.
     */
    private static final Map<String, Object> REBUILD_MONTH_LOCKS = new ConcurrentHashMap<>();
    /**
     * One lock per cache table name, so that create, column-drop and unique-key DDL on a table
     * never runs twice at the same time.
     */
    private static final Map<String, Object> CACHE_TABLE_SCHEMA_LOCKS = new ConcurrentHashMap<>();
    /**
     * Last known counter time per source. It is read before the database and written on every
     * counter update, so a batch loop reads the database only once per key.
     */
    private final Map<String, Date> loginLifetimeLastRefreshTimes = new ConcurrentHashMap<>();

    @Autowired
    private StatisticsDataDailyCacheMapper mapper;

    @Autowired
    private StatisticsDataMapper statisticsDataMapper;

    @Autowired
    @Qualifier("statisticsExecutor")
    private TaskExecutor statisticsExecutor;

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Public entry point. Calls on the bean proxy run inside a Spring transaction; internal
     * callers go straight to the private overload.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public StatisticsDataDailyCacheTable buildDailyCache(Date statisticsDate, boolean save) {
        return buildDailyCache(statisticsDate, save, true);
    }

    /**
     * Computes one day's totals over the half-open range [start of day, next day). It first
     * rebuilds that day's cache rows, then reads three sums: the login cache, the agent-summary
     * cache and the trade source, each null-guarded to zero. The result is returned without being
     * saved; the save flag is not read here.
     */
    private StatisticsDataDailyCacheTable buildDailyCache(Date statisticsDate, boolean save, boolean asyncQuery) {
        Date startDate = dayStart(statisticsDate);
        Date endDate = DateUtil.addDate(startDate, 1);
        StatisticsDataEntity baseEntity = newEntity(startDate, endDate);
        // Runs before the reads so the sums reflect current source data. As a side effect, every
        // live query for today deletes and reinserts today's cache rows.
        rebuildDailyCache(startDate, asyncQuery);
        StatisticsDataDailyCacheTable cache = new StatisticsDataDailyCacheTable();
        cache.setStatisticsDate(startDate);
        // The table is chosen by the month of startDate. A single day always lies within one
        // monthly table.
        StatisticsLoginDailyCacheDto loginCache = mapper.getStatisticsLoginDailyCacheSum(loginDailyCacheTableName(startDate), startDate, endDate);
        TradeDwView tradeDw = statisticsDataMapper.getTradeDwSum(baseEntity);
        StatisticsAgentSummaryDailyCacheDto agentSummaryCache = mapper.getStatisticsAgentSummaryDailyCacheSum(agentSummaryDailyCacheTableName(startDate), startDate, endDate);
        // Trade figures arrive as Float and are converted through amount. When getTradeDwSum
        // returns null, all three amounts become zero.
        cache.setDepositAmount(amount(tradeDw == null ? null : tradeDw.getDeposit()));
        cache.setWithdrawAmount(amount(tradeDw == null ? null : tradeDw.getWithdrawal()));
        cache.setNetDeposit(amount(tradeDw == null ? null : tradeDw.getNetDeposit()));
        cache.setIbCommission(zero(loginCache == null ? null : loginCache.getIbCommission()));
        cache.setIbWithdraw(zero(agentSummaryCache == null ? null : agentSummaryCache.getIbWithdraw()));
        cache.setIbTransfer(zero(agentSummaryCache == null ? null : agentSummaryCache.getIbTransfer()));
        cache.setIbCmmissionTransfer(zero(agentSummaryCache == null ? null : agentSummaryCache.getIbCmmissionTransfer()));
        cache.setIbTransferIb(zero(agentSummaryCache == null ? null : agentSummaryCache.getIbTransferIb()));
        cache.setVolume(zero(loginCache == null ? null : loginCache.getVolume()));
        cache.setProfit(zero(loginCache == null ? null : loginCache.getProfit()));
        cache.setCommission(zero(loginCache == null ? null : loginCache.getCommission()));
        cache.setStorage(zero(loginCache == null ? null : loginCache.getStorage()));
        cache.setActiveCusomNum(zero(agentSummaryCache == null ? null : agentSummaryCache.getActiveCustomNum()));
        cache.setActiveLoginNum(zero(loginCache == null ? null : loginCache.getActiveLoginNum()));
        cache.setActiveLoginTradeNum(zero(loginCache == null ? null : loginCache.getActiveLoginTradeNum()));
        cache.setAddCustomNum(zero(agentSummaryCache == null ? null : agentSummaryCache.getAddCustomNum()));
        cache.setAddIbNum(zero(agentSummaryCache == null ? null : agentSummaryCache.getAddIbNum()));
        cache.setAddLoginNum(zero(loginCache == null ? null : loginCache.getAddLoginNum()));
        // Counts new deposits by summing the rows of getAddDepositList for this one-day entity. It
        // is not read from any cache table.
        cache.setAddDepositNum(addDepositNum(baseEntity));
        // Audit fields are fixed values: the loopback address, user -1 and the current time.
        cache.setAddIp("127.0.0.1");
        cache.setAddUser(-1L);
        cache.setAddTime(new Date());
        return cache;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void rebuildDailyCache(Date statisticsDate) {
        rebuildDailyCache(statisticsDate, true);
    }

    /**
     * Takes the day lock and then the month lock. This order is the same on every path, so two
     * rebuilds cannot deadlock each other. Parallel workers rebuilding days of the same month
     * queue on the shared month lock, so only days in different months overlap.
     * TransactionTemplate's default propagation joins a transaction the caller already holds.
     */
    private void rebuildDailyCache(Date statisticsDate, boolean asyncQuery) {
        Date startDate = dayStart(statisticsDate);
        Object lock = REBUILD_DAY_LOCKS.computeIfAbsent(DateUtil.formatDate(startDate), key -> new Object());
        synchronized (lock) {
            Object monthLock = REBUILD_MONTH_LOCKS.computeIfAbsent(DateUtil.format("yyyyMM", startDate), key -> new Object());
            synchronized (monthLock) {
                new TransactionTemplate(transactionManager).execute(status -> {
                    doRebuildDailyCache(startDate, asyncQuery);
                    return null;
                });
            }
        }
    }

    /**
     * Deletes and reinserts the login daily rows and then the agent-summary rows for one day. An
     * exception from either rolls back the enclosing transaction. The asyncQuery flag is not read
     * here.
     */
    private void doRebuildDailyCache(Date statisticsDate, boolean asyncQuery) {
        Date startDate = dayStart(statisticsDate);
        rebuildLoginDailyCache(startDate);
        rebuildAgentSummaryDailyCache(startDate);
    }

    /**
     * Retries one day's rebuild immediately on any Exception. On success it returns a success
     * result. After the third failure it logs the error and returns a failed result whose message
     * is "yyyy-MM-dd:root cause". Callers therefore never see the exception.
     */
    private RebuildDayResult rebuildDailyCacheWithRetry(Date statisticsDate, boolean asyncQuery) {
        Exception lastException = null;
        for (int i = 0; i <= REBUILD_RETRY_TIMES; i++) {
            try {
                rebuildDailyCache(statisticsDate, asyncQuery);
                return RebuildDayResult.success(statisticsDate);
            } catch (Exception e) {
                lastException = e;
                if (i >= REBUILD_RETRY_TIMES) {
                    log.error("rebuild statistics daily cache failed, statisticsDate={}", DateUtil.formatDate(dayStart(statisticsDate)), e);
                    return RebuildDayResult.failed(statisticsDate, rebuildFailMessage(statisticsDate, e));
                }
            }
        }
        return RebuildDayResult.failed(statisticsDate, rebuildFailMessage(statisticsDate, lastException));
    }

    @Override
    public Integer rebuildDailyCacheRange(Date startDate, Date endDate) {
        // Convenience overload that rebuilds the range on one worker.
        return rebuildDailyCacheRange(startDate, endDate, 1);
    }

    @Override
    public Integer rebuildDailyCacheRange(Date startDate, Date endDate, Integer threadNum) {
        if (startDate == null || endDate == null) {
            return 0;
        }
        List<Date> rebuildDates = rebuildDateList(startDate, endDate);
        if (rebuildDates.isEmpty()) {
            return 0;
        }
        // Atomic test-and-set. Only one range rebuild per JVM holds the flag; it is released in
        // the finally block below.
        if (!REBUILDING.compareAndSet(false, true)) {
            throw new IllegalStateException("statistics cache rebuild task is running");
        }
        // Caps the worker count at 1 to 4. A requested 8 becomes 4, and null or 0 becomes 1.
        int workers = rebuildThreadNum(threadNum);
        StatisticsCacheRebuildTaskDto task = createRebuildTask(rebuildDates.get(0), rebuildDates.get(rebuildDates.size() - 1),
                rebuildDates.size(), workers);
        int successDays = 0;
        int failedDays = 0;
        List<String> failedDateList = new ArrayList<>();
        try {
            // Sequential path. The task row is updated after every day, so success plus failed
            // always equals the number of days processed so far.
            if (workers <= 1) {
                for (Date rebuildDate : rebuildDates) {
                    RebuildDayResult dayResult = rebuildDailyCacheWithRetry(rebuildDate, true);
                    if (dayResult.success) {
                        successDays++;
                    } else {
                        failedDays++;
                        failedDateList.add(dayResult.errorMsg);
                    }
                    updateRebuildTaskProgress(task, successDays, failedDays, failedDateList);
                }
            } else {
                // Parallel path. It submits up to `workers` days to statisticsExecutor and then
                // waits for the whole batch before submitting more. For example, 10 days on 4
                // workers run as batches of 4, 4 and 2. Progress is written after each full batch;
                // the last partial batch is written only by finishRebuildTask.
                List<CompletableFuture<RebuildDayResult>> futures = new ArrayList<>();
                for (Date rebuildDate : rebuildDates) {
                    // Passes asyncQuery=false, which only reaches the unused parameter of
                    // doRebuildDailyCache.
                    futures.add(CompletableFuture.supplyAsync(() -> rebuildDailyCacheWithRetry(rebuildDate, false), statisticsExecutor));
                    if (futures.size() >= workers) {
                        RebuildBatchResult batchResult = waitRebuildTasks(futures);
                        successDays += batchResult.successDays;
                        failedDays += batchResult.failedDays;
                        failedDateList.addAll(batchResult.failedDates);
                        updateRebuildTaskProgress(task, successDays, failedDays, failedDateList);
                        futures.clear();
                    }
                }
                RebuildBatchResult batchResult = waitRebuildTasks(futures);
                successDays += batchResult.successDays;
                failedDays += batchResult.failedDays;
                failedDateList.addAll(batchResult.failedDates);
            }
            finishRebuildTask(task, successDays, failedDays, failedDateList);
            return successDays;
        } catch (RuntimeException e) {
            failedDateList.add(rootCauseMessage(e));
            finishRebuildTask(task, successDays, rebuildDates.size() - successDays, failedDateList);
            throw e;
        } finally {
            REBUILDING.set(false);
        }
    }

    @Override
    public Integer clearLoginDailyCacheRange(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0;
        }
        if (REBUILDING.get()) {
            throw new IllegalStateException("statistics cache rebuild task is running");
        }
        Date start = dayStart(startDate);
        // The end date is made exclusive by moving to the start of the following day. A range that
        // starts and ends on the same day then covers exactly one day.
        Date endExclusive = DateUtil.addDate(dayStart(endDate), 1);
        if (!start.before(endExclusive)) {
            return 0;
        }
        int deleted = 0;
        for (MonthRange range : monthRanges(start, endExclusive)) {
            String tableName = loginDailyCacheTableName(range.startDate);
            ensureLoginDailyCacheTable(tableName);
            Integer monthDeleted = mapper.deleteStatisticsLoginDailyCacheByRange(tableName, range.startDate, range.endDate);
            deleted += zero(monthDeleted);
        }
        log.info("clear statistics login daily cache range, startDate={}, endDate={}, deleted={}",
                DateUtil.formatDate(start), DateUtil.formatDate(endDate), deleted);
        return deleted;
    }

    @Override
    public boolean hasRunningRebuildTask() {
        return REBUILDING.get();
    }

    @Override
    public void refreshLoginLifetimeCacheIncremental() {
        if (REBUILDING.get() || !LIFETIME_REFRESHING.compareAndSet(false, true)) {
            return;
        }
        try {
            synchronized (LIFETIME_REFRESH_LOCK) {
                refreshLoginLifetimeCacheIncrementalInternal(new Date());
            }
        } finally {
            LIFETIME_REFRESHING.set(false);
        }
    }

    @Override
    public void catchUpLoginLifetimeCache() {
        if (REBUILDING.get() || !LIFETIME_REFRESHING.compareAndSet(false, true)) {
            return;
        }
        try {
            synchronized (LIFETIME_REFRESH_LOCK) {
                ensureLoginLifetimeCacheTable();
                Date catchUpEndTime = new Date();
                long catchUpStartMillis = System.currentTimeMillis();
                long nextProgressLogMillis = LOGIN_LIFETIME_REBUILD_LOG_INTERVAL_MILLIS;
                // Loops while at least one source reports progress. A source that fails a batch
                // returns false, so the loop ends once every source has either finished or failed.
                while (refreshLoginLifetimeCacheIncrementalInternal(catchUpEndTime)) {
                    long catchUpCostMillis = System.currentTimeMillis() - catchUpStartMillis;
                    // Progress is logged at 5, 10, 15 minutes of elapsed time and so on. The
                    // threshold moves up by one interval after each log line.
                    if (catchUpCostMillis >= nextProgressLogMillis) {
                        log.info("statistics login lifetime catch up running, costMillis={}, counterTime={}",
                                catchUpCostMillis, DateUtil.formatDateTime(minLoginLifetimeCounterTime()));
                        nextProgressLogMillis += LOGIN_LIFETIME_REBUILD_LOG_INTERVAL_MILLIS;
                    }
                }
                log.info("finish statistics login lifetime catch up, costMillis={}, counterTime={}",
                        System.currentTimeMillis() - catchUpStartMillis, DateUtil.formatDateTime(minLoginLifetimeCounterTime()));
            }
        } finally {
            LIFETIME_REFRESHING.set(false);
        }
    }

    /**
     * Uses non-short-circuit |= so every source gets its batch each pass. With || a busy MT4
     * source would starve MT5 and deposits.
     */
    private boolean refreshLoginLifetimeCacheIncrementalInternal(Date maxTime) {
        boolean refreshed = false;
        refreshed |= refreshLoginLifetimeTradeMt4CacheIncremental(maxTime);
        refreshed |= refreshLoginLifetimeTradeMt5CacheIncremental(maxTime);
        refreshed |= refreshLoginLifetimeDepositCacheIncremental(maxTime);
        return refreshed;
    }

    private boolean refreshLoginLifetimeTradeMt4CacheIncremental(Date maxTime) {
        // Wires the MT4 counter key to the MT4 next-batch query and upsert. The platform string
        // only labels the log source.
        return refreshLoginLifetimeTradeHistoryCacheIncremental(LOGIN_LIFETIME_TRADE_MT4_COUNTER_KEY,
                "MT4",
                maxTime,
                mapper::getStatisticsLoginLifetimeTradeMt4NextBatchTime,
                mapper::upsertStatisticsLoginLifetimeCacheTradeMt4Incremental);
    }

    private boolean refreshLoginLifetimeTradeMt5CacheIncremental(Date maxTime) {
        // Same as the MT4 wiring but with the MT5 queries and counter key.
        return refreshLoginLifetimeTradeHistoryCacheIncremental(LOGIN_LIFETIME_TRADE_MT5_COUNTER_KEY,
                "MT5",
                maxTime,
                mapper::getStatisticsLoginLifetimeTradeMt5NextBatchTime,
                mapper::upsertStatisticsLoginLifetimeCacheTradeMt5Incremental);
    }

    private boolean refreshLoginLifetimeDepositCacheIncremental(Date maxTime) {
        // Wires the deposit source to the untyped batch query and upsert. The source name is used
        // only in logs.
        return refreshLoginLifetimeCacheIncrementalBySource(LOGIN_LIFETIME_DEPOSIT_COUNTER_KEY,
                "account_daily_summary",
                maxTime,
                mapper::getStatisticsLoginLifetimeDepositNextBatchTime,
                mapper::upsertStatisticsLoginLifetimeCacheDepositIncremental);
    }

    /**
     * Advances one trade-history source by at most one batch. It never crosses a month boundary,
     * because the batch ceiling is the earlier of the next month's start and maxTime. It returns
     * true when more work may remain, which keeps catch-up loops going. Errors are logged and
     * reported as false, and the counter stays where it was.
     */
    private boolean refreshLoginLifetimeTradeHistoryCacheIncremental(String counterKey,
                                                                     String platform,
                                                                     Date maxTime,
                                                                     LoginLifetimeTradeNextBatchTimeQuery nextBatchTimeQuery,
                                                                     LoginLifetimeTradeBatchUpdater batchUpdater) {
        // The start comes from memory first, then from the stored counter, then from the default
        // start time.
        Date startTime = loginLifetimeLastRefreshTimes.get(counterKey);
        if (startTime == null) {
            startTime = getLoginLifetimeCounterTime(counterKey);
        }
        if (startTime == null) {
            startTime = DateUtil.parseTime(LOGIN_LIFETIME_DEFAULT_START_TIME);
        }
        // Nothing left before maxTime. The counter is set to maxTime, which can move it back when
        // it had overshot by the one-second step, and the method reports no progress.
        if (!startTime.before(maxTime)) {
            updateLoginLifetimeCounter(counterKey, maxTime);
            return false;
        }
        // A start in the middle of one month with maxTime two months later gives a batch ceiling
        // of the first day of the following month.
        Date monthEndTime = nextMonthStart(startTime);
        Date batchMaxTime = monthEndTime.before(maxTime) ? monthEndTime : maxTime;
        String tableName = "";
        String sourceName = "account_daily_summary_" + platform;
        long nextBatchStartMillis = System.currentTimeMillis();
        Date endTime = nextBatchTimeQuery.nextBatchTime(tableName, startTime, batchMaxTime, LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE);
        log.info("finish find statistics login lifetime next batch, source={}, startTime={}, maxTime={}, batchSize={}, endTime={}, costMillis={}",
                sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(batchMaxTime), LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE,
                endTime == null ? null : DateUtil.formatDateTime(endTime), System.currentTimeMillis() - nextBatchStartMillis);
        // No rows before the ceiling. The counter jumps to the ceiling, and the method returns
        // true only if that ceiling was a month boundary before maxTime, so the next pass
        // continues with the next month.
        if (endTime == null || endTime.before(startTime)) {
            updateLoginLifetimeCounter(counterKey, batchMaxTime);
            return batchMaxTime.before(maxTime);
        }
        long batchStartMillis = System.currentTimeMillis();
        log.info("start refresh statistics login lifetime cache batch, source={}, startTime={}, endTime={}, batchSize={}",
                sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime), LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE);
        try {
            Date finalStartTime = startTime;
            // The upsert and the counter write share one transaction, so a failed upsert does not
            // advance the stored counter.
            new TransactionTemplate(transactionManager).execute(status -> {
                ensureLoginLifetimeCacheTable();
                batchUpdater.update(tableName, finalStartTime, endTime);
                // The counter is set to the batch end plus one second. A batch ending at 10:00:00
                // makes the next batch start at 10:00:01.
                updateLoginLifetimeCounter(counterKey, nextCounterTime(endTime));
                return null;
            });
            log.info("finish refresh statistics login lifetime cache batch, source={}, startTime={}, endTime={}, batchSize={}, costMillis={}",
                    sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime),
                    LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE, System.currentTimeMillis() - batchStartMillis);
            return true;
        } catch (Exception e) {
            log.error("refresh statistics login lifetime cache error, source={}, startTime={}, endTime={}, batchSize={}, costMillis={}",
                    sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime),
                    LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE, System.currentTimeMillis() - batchStartMillis, e);
            return false;
        }
    }

    /**
     * Deposit-source counterpart of the trade refresh, with no month cap: the batch query is
     * bounded only by maxTime. When no batch is found, the counter moves to maxTime and the method
     * returns false, so deposits take no more than one empty pass per loop.
     */
    private boolean refreshLoginLifetimeCacheIncrementalBySource(String counterKey,
                                                                 String sourceName,
                                                                 Date maxTime,
                                                                 LoginLifetimeNextBatchTimeQuery nextBatchTimeQuery,
                                                                 LoginLifetimeBatchUpdater batchUpdater) {
        Date startTime = loginLifetimeLastRefreshTimes.get(counterKey);
        if (startTime == null) {
            startTime = getLoginLifetimeCounterTime(counterKey);
        }
        if (startTime == null) {
            startTime = DateUtil.parseTime(LOGIN_LIFETIME_DEFAULT_START_TIME);
        }
        long nextBatchStartMillis = System.currentTimeMillis();
        Date endTime = nextBatchTimeQuery.nextBatchTime(startTime, maxTime, LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE);
        log.info("finish find statistics login lifetime next batch, source={}, startTime={}, maxTime={}, batchSize={}, endTime={}, costMillis={}",
                sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(maxTime), LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE,
                endTime == null ? null : DateUtil.formatDateTime(endTime), System.currentTimeMillis() - nextBatchStartMillis);
        // No more rows before maxTime. The counter is marked as caught up to maxTime.
        if (endTime == null) {
            updateLoginLifetimeCounter(counterKey, maxTime);
            return false;
        }
        // A batch end before the start is treated the same as finding no rows.
        if (endTime.before(startTime)) {
            updateLoginLifetimeCounter(counterKey, maxTime);
            return false;
        }
        long batchStartMillis = System.currentTimeMillis();
        log.info("start refresh statistics login lifetime cache batch, source={}, startTime={}, endTime={}, batchSize={}",
                sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime), LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE);
        try {
            Date finalStartTime = startTime;
            new TransactionTemplate(transactionManager).execute(status -> {
                ensureLoginLifetimeCacheTable();
                batchUpdater.update(finalStartTime, endTime);
                updateLoginLifetimeCounter(counterKey, nextCounterTime(endTime));
                return null;
            });
            log.info("finish refresh statistics login lifetime cache batch, source={}, startTime={}, endTime={}, batchSize={}, costMillis={}",
                    sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime),
                    LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE, System.currentTimeMillis() - batchStartMillis);
            return true;
        } catch (Exception e) {
            log.error("refresh statistics login lifetime cache error, source={}, startTime={}, endTime={}, batchSize={}, costMillis={}",
                    sourceName, DateUtil.formatDateTime(startTime), DateUtil.formatDateTime(endTime),
                    LOGIN_LIFETIME_INCREMENTAL_BATCH_SIZE, System.currentTimeMillis() - batchStartMillis, e);
            return false;
        }
    }

    @Override
    public StatisticsDynamicDto dynamic(StatisticsDataEntity entity) {
        StatisticsDataDailyCacheTable total = sumCaches(entity);
        StatisticsDynamicDto dto = new StatisticsDynamicDto();
        dto.setDepositAmount(zero(total.getDepositAmount()).floatValue());
        dto.setWithdrawAmount(zero(total.getWithdrawAmount()).floatValue());
        dto.setNetDeposit(zero(total.getNetDeposit()).floatValue());
        dto.setIbCommission(scale(total.getIbCommission()));
        dto.setIbWithdraw(scale(total.getIbWithdraw()));
        dto.setIbTransfer(scale(total.getIbTransfer()));
        dto.setIbCmmissionTransfer(scale(total.getIbCmmissionTransfer()));
        dto.setIbTransferIb(scale(total.getIbTransferIb()));
        dto.setVolume(scale(total.getVolume()));
        dto.setProfit(scale(total.getProfit()));
        dto.setCommission(scale(total.getCommission()));
        dto.setStorage(scale(total.getStorage()));
        dto.setActiveCusomNum(total.getActiveCusomNum());
        dto.setActiveLoginNum(total.getActiveLoginNum());
        dto.setActiveLoginTradeNum(total.getActiveLoginTradeNum());
        dto.setAddCustomNum(total.getAddCustomNum());
        dto.setAddIbNum(total.getAddIbNum());
        dto.setAddLoginNum(total.getAddLoginNum());
        return dto;
    }

    @Override
    public List<StatisticsCustomDynamicDto> customDynamic(StatisticsDataEntity entity) throws Exception {
        Map<String, StatisticsDataDailyCacheTable> groupMap = groupByType(entity);
        List<StatisticsCustomDynamicDto> result = new ArrayList<>();
        for (String day : daylist(entity)) {
            StatisticsDataDailyCacheTable cache = groupMap.get(day);
            StatisticsCustomDynamicDto dto = StatisticsCustomDynamicDto.getInstance();
            dto.setDate(day);
            if (cache != null) {
                dto.setAddCustomNum(zero(cache.getAddCustomNum()));
                dto.setAddIbNum(zero(cache.getAddIbNum()));
                dto.setAddLoginNum(zero(cache.getAddLoginNum()));
                dto.setAddDepositNum(zero(cache.getAddDepositNum()));
            }
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<StatisticsTradeDynamicDto> tradeDynamic(StatisticsDataEntity entity) throws Exception {
        Map<String, StatisticsDataDailyCacheTable> groupMap = groupByType(entity);
        List<StatisticsTradeDynamicDto> result = new ArrayList<>();
        for (String day : daylist(entity)) {
            StatisticsDataDailyCacheTable cache = groupMap.get(day);
            StatisticsTradeDynamicDto dto = StatisticsTradeDynamicDto.getInstance();
            dto.setDate(day);
            if (cache != null) {
                dto.setActiveCusomNum(zero(cache.getActiveCusomNum()));
                dto.setActiveLoginNum(zero(cache.getActiveLoginNum()));
                dto.setActiveLoginTradeNum(zero(cache.getActiveLoginTradeNum()));
                dto.setVolume(zero(cache.getVolume()));
            }
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<StatisticsLoginDynamicDto> loginDynamic(StatisticsDataEntity entity) throws Exception {
        Map<String, StatisticsDataDailyCacheTable> groupMap = groupByType(entity);
        List<StatisticsLoginDynamicDto> result = new ArrayList<>();
        for (String day : daylist(entity)) {
            StatisticsDataDailyCacheTable cache = groupMap.get(day);
            StatisticsLoginDynamicDto dto = StatisticsLoginDynamicDto.getInstance();
            dto.setDate(day);
            if (cache != null) {
                dto.setDepositAmount(zero(cache.getDepositAmount()).floatValue());
                dto.setWithdrawAmount(zero(cache.getWithdrawAmount()).floatValue());
                dto.setNetDeposit(zero(cache.getNetDeposit()).floatValue());
            }
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<StatisticsIbDynamicDto> ibDynamic(StatisticsDataEntity entity) throws Exception {
        Map<String, StatisticsDataDailyCacheTable> groupMap = groupByType(entity);
        List<StatisticsIbDynamicDto> result = new ArrayList<>();
        for (String day : daylist(entity)) {
            StatisticsDataDailyCacheTable cache = groupMap.get(day);
            StatisticsIbDynamicDto dto = StatisticsIbDynamicDto.getInstance();
            dto.setDate(day);
            if (cache != null) {
                dto.setIbCommission(zero(cache.getIbCommission()));
                dto.setIbWithdraw(zero(cache.getIbWithdraw()));
                dto.setIbTransfer(zero(cache.getIbTransfer()));
                dto.setIbCmmissionTransfer(zero(cache.getIbCmmissionTransfer()));
                dto.setIbTransferIb(zero(cache.getIbTransferIb()));
            }
            result.add(dto);
        }
        return result;
    }

    @Override
    public List<StatisticsRankingDto> rankingList(StatisticsDataEntity entity) {
        Map<Long, StatisticsRankingDailyCacheTable> rankingMap = new HashMap<>();
        for (StatisticsRankingDailyCacheTable item : rankingCaches(entity, entity.getRankingType())) {
            Long key = item.getTargetId();
            if (key == null) {
                continue;
            }
            StatisticsRankingDailyCacheTable total = rankingMap.get(key);
            if (total == null) {
                total = copyRanking(item);
                rankingMap.put(key, total);
            } else {
                total.setValue(zero(total.getValue()).add(zero(item.getValue())));
            }
        }
        List<StatisticsRankingDto> result = new ArrayList<>();
        List<StatisticsRankingDailyCacheTable> rankingList = new ArrayList<>(rankingMap.values());
        rankingList.sort((left, right) -> zero(right.getValue()).compareTo(zero(left.getValue())));
        for (StatisticsRankingDailyCacheTable item : rankingList) {
            if (result.size() >= 10) {
                break;
            }
            if (zero(item.getValue()).compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            String name = rankingName(item, entity.getRankingType());
            if (StringUtils.isEmpty(name)) {
                continue;
            }
            StatisticsRankingDto dto = new StatisticsRankingDto();
            dto.setName(name);
            dto.setValue(zero(item.getValue()));
            result.add(dto);
        }
        return result;
    }

    @Override
    public boolean supportCache(StatisticsDataEntity entity) {
        Date todayStart = dayStart(new Date());
        return entity != null
                && entity.getStartDate() != null
                && entity.getEndDate() != null
                && StringUtils.isEmpty(entity.getStamp())
                && dayStart(entity.getStartDate()).equals(entity.getStartDate())
                && dayStart(entity.getEndDate()).equals(entity.getEndDate())
                && !entity.getEndDate().after(todayStart);
    }

    /**
     * Folds every row returned by caches into one normalized total that starts at zero.
     */
    private StatisticsDataDailyCacheTable sumCaches(StatisticsDataEntity entity) {
        StatisticsDataDailyCacheTable total = emptyCache();
        for (StatisticsDataDailyCacheTable cache : caches(entity)) {
            add(total, cache);
        }
        return total;
    }

    /**
     * Sums rows into one entry per groupKey. A group's statisticsDate is the date of the first row
     * seen for it. Rows without a date are skipped.
     */
    private Map<String, StatisticsDataDailyCacheTable> groupByType(StatisticsDataEntity entity) {
        Map<String, StatisticsDataDailyCacheTable> groupMap = new HashMap<>();
        for (StatisticsDataDailyCacheTable cache : caches(entity)) {
            if (cache == null || cache.getStatisticsDate() == null) {
                continue;
            }
            String key = groupKey(cache.getStatisticsDate(), entity.getType());
            StatisticsDataDailyCacheTable total = groupMap.get(key);
            if (total == null) {
                total = emptyCache();
                total.setStatisticsDate(cache.getStatisticsDate());
                groupMap.put(key, total);
            }
            add(total, cache);
        }
        return groupMap;
    }

    /**
     * Splits the range at today's midnight. Days before it are read from the cache tables. From
     * today onward, a single live day starting at the later of startDate and today is built with
     * buildDailyCache. An empty list is returned when a date is missing.
     */
    private List<StatisticsDataDailyCacheTable> caches(StatisticsDataEntity entity) {
        if (entity == null || entity.getStartDate() == null || entity.getEndDate() == null) {
            return new ArrayList<>();
        }
        Date todayStart = dayStart(new Date());
        Date startDate = entity.getStartDate();
        Date endDate = entity.getEndDate();
        List<StatisticsDataDailyCacheTable> list = new ArrayList<>();
        Date cacheEndDate = endDate.before(todayStart) ? endDate : todayStart;
        if (startDate.before(cacheEndDate)) {
            list.addAll(loginDailyCacheRows(entity, startDate, cacheEndDate));
        }
        if (endDate.after(todayStart)) {
            Date realStartDate = startDate.after(todayStart) ? startDate : todayStart;
            if (realStartDate.before(endDate)) {
                list.add(buildDailyCache(realStartDate, false));
            }
        }
        return list;
    }

    /**
     * Same split as caches, for ranking rows. If the cached past part is empty, it is rebuilt from
     * source queries. If the live part is empty, it also falls back to source rows.
     */
    private List<StatisticsRankingDailyCacheTable> rankingCaches(StatisticsDataEntity entity, Integer rankingType) {
        if (entity == null || entity.getStartDate() == null || entity.getEndDate() == null) {
            return new ArrayList<>();
        }
        Date todayStart = dayStart(new Date());
        Date startDate = entity.getStartDate();
        Date endDate = entity.getEndDate();
        List<StatisticsRankingDailyCacheTable> list = new ArrayList<>();
        Date cacheEndDate = endDate.before(todayStart) ? endDate : todayStart;
        if (startDate.before(cacheEndDate)) {
            list.addAll(loginDailyRankingRows(startDate, cacheEndDate, rankingType));
            if (list.isEmpty()) {
                list.addAll(buildSourceRankingRows(startDate, cacheEndDate, rankingType));
            }
        }
        if (endDate.after(todayStart)) {
            Date realStartDate = startDate.after(todayStart) ? startDate : todayStart;
            if (realStartDate.before(endDate)) {
                List<StatisticsRankingDailyCacheTable> todayRows = buildRankingRows(realStartDate, endDate, rankingType);
                if (todayRows.isEmpty()) {
                    todayRows = buildSourceRankingRows(realStartDate, endDate, rankingType);
                }
                list.addAll(todayRows);
            }
        }
        return list;
    }

    /**
     * Reads login daily rows per month and copies in the matching agent-summary figures, removing
     * each match from its map. Deposit amounts and counts are then merged from the trade source.
     * Finally, agent-summary periods that had no login row are appended. Callers combine entries
     * that share a key by adding them.
     */
    private List<StatisticsDataDailyCacheTable> loginDailyCacheRows(StatisticsDataEntity entity, Date startDate, Date endDate) {
        List<StatisticsDataDailyCacheTable> list = new ArrayList<>();
        Map<String, StatisticsDataDailyCacheTable> dailySummaryMap = dailySummaryGroupMap(entity, startDate, endDate);
        for (MonthRange range : monthRanges(startDate, endDate)) {
            ensureLoginDailyCacheRange(range.startDate, range.endDate);
            List<StatisticsLoginDailyCacheDto> rows = mapper.getStatisticsLoginDailyCacheList(loginDailyCacheTableName(range.startDate), range.startDate, range.endDate, entity.getType());
            for (StatisticsLoginDailyCacheDto row : rows) {
                if (row == null || row.getStatisticsDate() == null) {
                    log.warn("skip invalid statistics login daily cache row, tableName={}, startDate={}, endDate={}",
                            loginDailyCacheTableName(range.startDate), DateUtil.formatDate(range.startDate), DateUtil.formatDate(range.endDate));
                    continue;
                }
                StatisticsDataDailyCacheTable cache = fromLoginCache(row);
                String key = groupKey(cache.getStatisticsDate(), entity.getType());
                StatisticsDataDailyCacheTable daily = dailySummaryMap.remove(key);
                if (daily != null) {
                    cache.setIbWithdraw(daily.getIbWithdraw());
                    cache.setIbTransfer(daily.getIbTransfer());
                    cache.setIbCmmissionTransfer(daily.getIbCmmissionTransfer());
                    cache.setIbTransferIb(daily.getIbTransferIb());
                    cache.setActiveCusomNum(daily.getActiveCusomNum());
                    cache.setAddCustomNum(daily.getAddCustomNum());
                    cache.setAddIbNum(daily.getAddIbNum());
                }
                list.add(cache);
            }
        }
        // Runs before the leftover agent-summary rows are appended, so those rows carry no trade
        // amounts.
        mergeTradeDwRows(list, entity, startDate, endDate);
        list.addAll(dailySummaryMap.values());
        return list;
    }

    /**
     * Adds deposit, withdraw, net-deposit and new-deposit counts from the trade source onto the
     * list, keyed by period. An empty entry is created for any period found only in the trade
     * data. The list is then refilled in key insertion order.
     */
    private void mergeTradeDwRows(List<StatisticsDataDailyCacheTable> list, StatisticsDataEntity entity, Date startDate, Date endDate) {
        Map<String, StatisticsDataDailyCacheTable> map = new LinkedHashMap<>();
        for (StatisticsDataDailyCacheTable cache : list) {
            if (cache == null || cache.getStatisticsDate() == null) {
                continue;
            }
            map.put(groupKey(cache.getStatisticsDate(), entity.getType()), cache);
        }
        StatisticsDataEntity query = newEntity(startDate, endDate);
        query.setType(entity.getType());
        for (StatisticsLoginDynamicDto row : statisticsDataMapper.getTradeDwList(query)) {
            if (row == null) {
                continue;
            }
            // Monthly keys such as yyyy-MM are completed to the first day of the month by
            // parseGroupDate.
            Date statisticsDate = parseGroupDate(row.getDate());
            if (statisticsDate == null) {
                continue;
            }
            StatisticsDataDailyCacheTable cache = dailySummary(map, groupKey(statisticsDate, entity.getType()));
            cache.setDepositAmount(cache.getDepositAmount().add(amount(row.getDepositAmount())));
            cache.setWithdrawAmount(cache.getWithdrawAmount().add(amount(row.getWithdrawAmount())));
            cache.setNetDeposit(cache.getNetDeposit().add(amount(row.getNetDeposit())));
        }
        for (StatisticsCustomDynamicDto row : statisticsDataMapper.getAddDepositList(query)) {
            if (row == null) {
                continue;
            }
            Date statisticsDate = parseGroupDate(row.getDate());
            if (statisticsDate == null) {
                continue;
            }
            StatisticsDataDailyCacheTable cache = dailySummary(map, groupKey(statisticsDate, entity.getType()));
            cache.setAddDepositNum(cache.getAddDepositNum() + zero(row.getAddDepositNum()));
        }
        list.clear();
        list.addAll(map.values());
    }

    /**
     * Total new deposits for the entity's range, summed over all returned rows with null counts
     * treated as 0.
     */
    private int addDepositNum(StatisticsDataEntity entity) {
        int total = 0;
        for (StatisticsCustomDynamicDto row : statisticsDataMapper.getAddDepositList(entity)) {
            total += zero(row.getAddDepositNum());
        }
        return total;
    }

    /**
     * Sums agent-summary rows per period key across every month the range touches. It creates a
     * missing monthly table first, which makes the read return no rows instead of failing.
     */
    private Map<String, StatisticsDataDailyCacheTable> dailySummaryGroupMap(StatisticsDataEntity entity, Date startDate, Date endDate) {
        Map<String, StatisticsDataDailyCacheTable> map = new HashMap<>();
        for (MonthRange range : monthRanges(startDate, endDate)) {
            ensureAgentSummaryDailyCacheTable(agentSummaryDailyCacheTableName(range.startDate));
            List<StatisticsAgentSummaryDailyCacheDto> rows = mapper.getStatisticsAgentSummaryDailyCacheList(
                    agentSummaryDailyCacheTableName(range.startDate), range.startDate, range.endDate, entity.getType());
            for (StatisticsAgentSummaryDailyCacheDto row : rows) {
                if (row == null || row.getStatisticsDate() == null) {
                    log.warn("skip invalid statistics agent summary daily cache row, tableName={}, startDate={}, endDate={}",
                            agentSummaryDailyCacheTableName(range.startDate), DateUtil.formatDate(range.startDate), DateUtil.formatDate(range.endDate));
                    continue;
                }
                StatisticsDataDailyCacheTable cache = dailySummary(map, groupKey(row.getStatisticsDate(), entity.getType()));
                cache.setIbWithdraw(cache.getIbWithdraw().add(zero(row.getIbWithdraw())));
                cache.setIbTransfer(cache.getIbTransfer().add(zero(row.getIbTransfer())));
                cache.setIbCmmissionTransfer(cache.getIbCmmissionTransfer().add(zero(row.getIbCmmissionTransfer())));
                cache.setIbTransferIb(cache.getIbTransferIb().add(zero(row.getIbTransferIb())));
                cache.setActiveCusomNum(cache.getActiveCusomNum() + zero(row.getActiveCustomNum()));
                cache.setAddCustomNum(cache.getAddCustomNum() + zero(row.getAddCustomNum()));
                cache.setAddIbNum(cache.getAddIbNum() + zero(row.getAddIbNum()));
            }
        }
        return map;
    }

    /**
     * Gets the entry for a period key, or creates a zeroed one dated from the key. A week key
     * yields that week's Monday.
     */
    private StatisticsDataDailyCacheTable dailySummary(Map<String, StatisticsDataDailyCacheTable> map, String date) {
        StatisticsDataDailyCacheTable cache = map.get(date);
        if (cache == null) {
            cache = emptyCache();
            cache.setStatisticsDate(parseGroupDate(date));
            map.put(date, cache);
        }
        return cache;
    }

    /**
     * Ranking types 1 and 2 always come from source queries. Types 3 and 4 are read from the login
     * daily cache per month, with non-positive rows dropped and values summed per type and target
     * id. Name fields come from the first row seen for each target.
     */
    private List<StatisticsRankingDailyCacheTable> loginDailyRankingRows(Date startDate, Date endDate, Integer rankingType) {
        if (Integer.valueOf(1).equals(rankingType) || Integer.valueOf(2).equals(rankingType)) {
            return buildSourceRankingRows(startDate, endDate, rankingType);
        }
        Map<String, StatisticsRankingDailyCacheTable> map = new HashMap<>();
        for (MonthRange range : monthRanges(startDate, endDate)) {
            ensureLoginDailyCacheRange(range.startDate, range.endDate);
            List<StatisticsCustomerRankingDto> rows = mapper.getStatisticsLoginDailyCacheRanking(loginDailyCacheTableName(range.startDate), range.startDate, range.endDate, rankingType);
            for (StatisticsCustomerRankingDto row : rows) {
                if (zero(row.getValue()).compareTo(BigDecimal.ZERO) <= 0) {
                    continue;
                }
                String key = rankingType + "_" + row.getTargetId();
                StatisticsRankingDailyCacheTable total = map.get(key);
                if (total == null) {
                    total = new StatisticsRankingDailyCacheTable();
                    total.setRankingType(rankingType);
                    total.setTargetId(row.getTargetId());
                    total.setName(row.getName());
                    total.setCountry(row.getCountry());
                    total.setFirstName(row.getFirstName());
                    total.setMiddle(row.getMiddle());
                    total.setLastName(row.getLastName());
                    total.setValue(zero(row.getValue()));
                    map.put(key, total);
                } else {
                    total.setValue(zero(total.getValue()).add(zero(row.getValue())));
                }
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Makes sure a login daily cache table exists for each month the range touches.
     */
    private void ensureLoginDailyCacheRange(Date startDate, Date endDate) {
        for (MonthRange range : monthRanges(startDate, endDate)) {
            ensureLoginDailyCacheTable(loginDailyCacheTableName(range.startDate));
        }
    }

    private int rebuildThreadNum(Integer threadNum) {
        if (threadNum == null || threadNum < 1) {
            return 1;
        }
        return Math.min(threadNum, 4);
    }

    /**
     * Lists every day from start to end inclusive. Running from the 30th of a 31-day month to the
     * 2nd of the next gives four dates. An inverted range gives an empty list.
     */
    private List<Date> rebuildDateList(Date startDate, Date endDate) {
        List<Date> list = new ArrayList<>();
        Date cursor = dayStart(startDate);
        Date lastDate = dayStart(endDate);
        if (lastDate.before(cursor)) {
            return list;
        }
        while (!cursor.after(lastDate)) {
            list.add(cursor);
            cursor = DateUtil.addDate(cursor, 1);
        }
        return list;
    }

    /**
     * Inserts the task row in RUNNING state with zero counts, creating the task table first if
     * needed.
     */
    private StatisticsCacheRebuildTaskDto createRebuildTask(Date startDate, Date endDate, Integer totalDays, Integer threadNum) {
        ensureStatisticsCacheRebuildTaskTable();
        StatisticsCacheRebuildTaskDto task = new StatisticsCacheRebuildTaskDto();
        task.setStartDate(startDate);
        task.setEndDate(endDate);
        task.setStatus(TASK_RUNNING);
        task.setTotalDays(totalDays);
        task.setSuccessDays(0);
        task.setFailedDays(0);
        task.setThreadNum(threadNum);
        task.setStartTime(new Date());
        mapper.insertStatisticsCacheRebuildTask(task);
        return task;
    }

    private void updateRebuildTaskProgress(StatisticsCacheRebuildTaskDto task, Integer successDays, Integer failedDays, List<String> failedDateList) {
        task.setSuccessDays(successDays);
        task.setFailedDays(failedDays);
        task.setErrorMsg(rebuildErrorMsg(failedDateList));
        mapper.updateStatisticsCacheRebuildTask(task);
    }

    /**
     * Writes the final counts and errors, then a second update with the final status and end time.
     * Status is SUCCESS only when no day failed.
     */
    private void finishRebuildTask(StatisticsCacheRebuildTaskDto task, Integer successDays, Integer failedDays, List<String> failedDateList) {
        updateRebuildTaskProgress(task, successDays, failedDays, failedDateList);
        task.setStatus(failedDays == null || failedDays == 0 ? TASK_SUCCESS : TASK_FAILED);
        task.setEndTime(new Date());
        mapper.updateStatisticsCacheRebuildTask(task);
    }

    /**
     * Joins the failure messages with commas and cuts the result to 1900 characters. Null means no
     * failures.
     */
    private String rebuildErrorMsg(List<String> failedDateList) {
        if (failedDateList == null || failedDateList.isEmpty()) {
            return null;
        }
        String msg = StringUtils.collectionToCommaDelimitedString(failedDateList);
        return msg.length() > 1900 ? msg.substring(0, 1900) : msg;
    }

    /**
     * Waits for every future in the batch, then counts results in submission order. A future that
     * completed exceptionally makes the first join throw, which ends the range in its
     * RuntimeException handler.
     */
    private RebuildBatchResult waitRebuildTasks(List<CompletableFuture<RebuildDayResult>> futures) {
        RebuildBatchResult result = new RebuildBatchResult();
        if (futures == null || futures.isEmpty()) {
            return result;
        }
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).join();
        for (CompletableFuture<RebuildDayResult> future : futures) {
            RebuildDayResult dayResult = future.join();
            if (dayResult.success) {
                result.successDays++;
            } else {
                result.failedDays++;
                result.failedDates.add(dayResult.errorMsg);
            }
        }
        return result;
    }

    /**
     * Builds "yyyy-MM-dd:message" for a failed day. This string goes into the task row's error
     * list.
     */
    private String rebuildFailMessage(Date statisticsDate, Exception e) {
        String date = DateUtil.formatDate(dayStart(statisticsDate));
        String message = rootCauseMessage(e);
        return date + ":" + message;
    }

    /**
     * Uses the deepest cause's message. It falls back to the outer message when that is blank, and
     * to the root class name when neither has one. Runs of whitespace become single spaces, so a
     * message spread over several lines becomes one line.
     */
    private String rootCauseMessage(Throwable throwable) {
        if (throwable == null) {
            return "unknown error";
        }
        Throwable root = throwable;
        while (root.getCause() != null) {
            root = root.getCause();
        }
        String message = root.getMessage();
        if (message == null || message.trim().length() == 0) {
            message = throwable.getMessage();
        }
        return message == null ? root.getClass().getName() : message.replaceAll("\\s+", " ").trim();
    }

    /**
     * Replaces one day of login daily cache rows. It deletes by date and then inserts rows
     * computed from source data for [day, next day). Both steps run in the caller's transaction.
     */
    private void rebuildLoginDailyCache(Date statisticsDate) {
        Date startDate = dayStart(statisticsDate);
        Date endDate = DateUtil.addDate(startDate, 1);
        String tableName = loginDailyCacheTableName(startDate);
        ensureLoginDailyCacheTable(tableName);
        mapper.deleteStatisticsLoginDailyCacheByDate(tableName, startDate);
        mapper.insertStatisticsLoginDailyCache(tableName, newEntity(startDate, endDate), startDate);
    }

    /**
     * Same delete-then-insert replacement for the agent-summary table of the day's month.
     */
    private void rebuildAgentSummaryDailyCache(Date statisticsDate) {
        Date startDate = dayStart(statisticsDate);
        Date endDate = DateUtil.addDate(startDate, 1);
        String tableName = agentSummaryDailyCacheTableName(startDate);
        ensureAgentSummaryDailyCacheTable(tableName);
        mapper.deleteStatisticsAgentSummaryDailyCacheByDate(tableName, startDate);
        mapper.insertStatisticsAgentSummaryDailyCache(tableName, newEntity(startDate, endDate), startDate);
    }

    /**
     * Creates the rebuild task table when the existence check returns null or 0.
     */
    private void ensureStatisticsCacheRebuildTaskTable() {
        Integer exists = mapper.existsStatisticsCacheTable("statistics_cache_rebuild_task");
        if (exists == null || exists == 0) {
            mapper.createStatisticsCacheRebuildTaskTable();
        }
    }

    @Override
    public void rebuildLoginLifetimeCache() {
        if (!LIFETIME_REFRESHING.compareAndSet(false, true)) {
            return;
        }
        try {
            synchronized (LIFETIME_REFRESH_LOCK) {
                ensureLoginLifetimeCacheTable();
                mapper.deleteStatisticsLoginLifetimeCache();
                mapper.insertStatisticsLoginLifetimeCacheBase();
                Date rebuildEndTime = new Date();
                resetLoginLifetimeCounters(DateUtil.parseTime(LOGIN_LIFETIME_DEFAULT_START_TIME));
                long rebuildStartMillis = System.currentTimeMillis();
                long nextProgressLogMillis = LOGIN_LIFETIME_REBUILD_LOG_INTERVAL_MILLIS;
                boolean caughtUp = false;
                // The loop ends when no source makes progress. A failed batch can end it early,
                // leaving counters short of the end time.
                while (refreshLoginLifetimeCacheIncrementalInternal(rebuildEndTime)) {
                    long rebuildCostMillis = System.currentTimeMillis() - rebuildStartMillis;
                    if (rebuildCostMillis >= nextProgressLogMillis) {
                        log.info("statistics login lifetime rebuild running, costMillis={}, counterTime={}",
                                rebuildCostMillis, DateUtil.formatDateTime(minLoginLifetimeCounterTime()));
                        nextProgressLogMillis += LOGIN_LIFETIME_REBUILD_LOG_INTERVAL_MILLIS;
                    }
                }
                Date minCounterTime = minLoginLifetimeCounterTime();
                // Counters end one second past their last batch, so they can be later than
                // rebuildEndTime. When every counter has reached it, all three are pulled back to
                // rebuildEndTime exactly. Otherwise they stay put, and later incremental calls
                // resume from them.
                if (minCounterTime != null && !minCounterTime.before(rebuildEndTime)) {
                    caughtUp = true;
                }
                if (caughtUp) {
                    resetLoginLifetimeCounters(rebuildEndTime);
                }
            }
        } finally {
            LIFETIME_REFRESHING.set(false);
        }
    }

    /**
     * Creates the lifetime cache table when the existence check returns null or 0.
     */
    private void ensureLoginLifetimeCacheTable() {
        Integer exists = mapper.existsStatisticsCacheTable("statistics_login_lifetime_cache");
        if (exists == null || exists == 0) {
            mapper.createStatisticsLoginLifetimeCacheTable();
        }
    }

    /**
     * Creates the counter table before any counter read or write.
     */
    private void ensureStatisticsCacheCounterTable() {
        Integer exists = mapper.existsStatisticsCacheTable("statistics_cache_counter");
        if (exists == null || exists == 0) {
            mapper.createStatisticsCacheCounterTable();
        }
    }

    /**
     * Reads a counter from the database and caches it in memory when one exists. It returns null
     * when the key has never been stored.
     */
    private Date getLoginLifetimeCounterTime(String counterKey) {
        ensureStatisticsCacheCounterTable();
        Date counterTime = mapper.getStatisticsCacheCounterTime(counterKey);
        if (counterTime != null) {
            loginLifetimeLastRefreshTimes.put(counterKey, counterTime);
        }
        return counterTime;
    }

    /**
     * Stores the counter in the database first and then in memory. Inside a batch transaction, the
     * in-memory value is set before the commit.
     */
    private void updateLoginLifetimeCounter(String counterKey, Date counterTime) {
        ensureStatisticsCacheCounterTable();
        mapper.upsertStatisticsCacheCounterTime(counterKey, counterTime);
        loginLifetimeLastRefreshTimes.put(counterKey, counterTime);
    }

    /**
     * Sets all three lifetime counters to the same time.
     */
    private void resetLoginLifetimeCounters(Date counterTime) {
        updateLoginLifetimeCounter(LOGIN_LIFETIME_TRADE_MT4_COUNTER_KEY, counterTime);
        updateLoginLifetimeCounter(LOGIN_LIFETIME_TRADE_MT5_COUNTER_KEY, counterTime);
        updateLoginLifetimeCounter(LOGIN_LIFETIME_DEPOSIT_COUNTER_KEY, counterTime);
    }

    /**
     * Moves a processed end time forward by one second. That second is the start of the next
     * batch.
     */
    private Date nextCounterTime(Date processedEndTime) {
        return DateUtil.addSecond(processedEndTime, 1);
    }

    /**
     * Earliest of the three counters, loading any that are missing from memory. Returns null when
     * none has ever been stored.
     */
    private Date minLoginLifetimeCounterTime() {
        Date minTime = null;
        for (String counterKey : loginLifetimeCounterKeys()) {
            Date counterTime = loginLifetimeLastRefreshTimes.get(counterKey);
            if (counterTime == null) {
                counterTime = getLoginLifetimeCounterTime(counterKey);
            }
            if (counterTime != null && (minTime == null || counterTime.before(minTime))) {
                minTime = counterTime;
            }
        }
        return minTime;
    }

    private List<String> loginLifetimeCounterKeys() {
        return Arrays.asList(LOGIN_LIFETIME_TRADE_MT4_COUNTER_KEY,
                LOGIN_LIFETIME_TRADE_MT5_COUNTER_KEY,
                LOGIN_LIFETIME_DEPOSIT_COUNTER_KEY);
    }

    /**
     * Validates the name and then, under a per-table lock, creates the table if it is missing and
     * drops the removed columns. If the unique key is missing, duplicates are deleted before the
     * key is added, because adding a unique key over duplicate rows fails. This runs on every read
     * and rebuild of the month.
     */
    private void ensureLoginDailyCacheTable(String tableName) {
        assertLoginDailyCacheTableName(tableName);
        Object lock = CACHE_TABLE_SCHEMA_LOCKS.computeIfAbsent(tableName, key -> new Object());
        synchronized (lock) {
            Integer exists = mapper.existsStatisticsLoginDailyCacheTable(tableName);
            if (exists == null || exists == 0) {
                mapper.createStatisticsLoginDailyCacheTable(tableName);
            }
            dropRemovedLoginDailyCacheColumns(tableName);
            Integer uniqueExists = mapper.existsStatisticsLoginDailyCacheUniqueKey(tableName);
            if (uniqueExists == null || uniqueExists == 0) {
                mapper.deleteDuplicateStatisticsLoginDailyCache(tableName);
                mapper.addStatisticsLoginDailyCacheUniqueKey(tableName);
            }
        }
    }

    /**
     * A failed column drop is logged and ignored, so reads and rebuilds carry on against the
     * existing table.
     */
    private void dropRemovedLoginDailyCacheColumns(String tableName) {
        for (String columnName : LOGIN_DAILY_CACHE_REMOVED_COLUMNS) {
            Integer exists = mapper.existsStatisticsCacheColumn(tableName, columnName);
            if (exists != null && exists > 0) {
                log.info("drop removed statistics login daily cache column, tableName={}, columnName={}", tableName, columnName);
                try {
                    mapper.dropStatisticsLoginDailyCacheColumn(tableName, columnName);
                } catch (Exception e) {
                    log.warn("ignore drop removed statistics login daily cache column error, tableName={}, columnName={}",
                            tableName, columnName, e);
                }
            }
        }
    }

    /**
     * Agent-summary counterpart of ensureLoginDailyCacheTable, without the column cleanup.
     */
    private void ensureAgentSummaryDailyCacheTable(String tableName) {
        assertAgentSummaryDailyCacheTableName(tableName);
        Object lock = CACHE_TABLE_SCHEMA_LOCKS.computeIfAbsent(tableName, key -> new Object());
        synchronized (lock) {
            Integer exists = mapper.existsStatisticsCacheTable(tableName);
            if (exists == null || exists == 0) {
                mapper.createStatisticsAgentSummaryDailyCacheTable(tableName);
            }
            Integer uniqueExists = mapper.existsStatisticsAgentSummaryDailyCacheUniqueKey(tableName);
            if (uniqueExists == null || uniqueExists == 0) {
                mapper.deleteDuplicateStatisticsAgentSummaryDailyCache(tableName);
                mapper.addStatisticsAgentSummaryDailyCacheUniqueKey(tableName);
            }
        }
    }

    /**
     * Table for the month of the given date, named with its yyyyMM suffix.
     */
    private String loginDailyCacheTableName(Date date) {
        return loginDailyCacheTableName(DateUtil.format("yyyyMM", date));
    }

    private String agentSummaryDailyCacheTableName(Date date) {
        return agentSummaryDailyCacheTableName(DateUtil.format("yyyyMM", date));
    }

    /**
     * Builds the name and checks it at once, so a malformed month string fails here before it
     * reaches any mapper.
     */
    private String loginDailyCacheTableName(String ym) {
        String tableName = "statistics_login_daily_cache_" + ym;
        assertLoginDailyCacheTableName(tableName);
        return tableName;
    }

    private String agentSummaryDailyCacheTableName(String ym) {
        String tableName = "statistics_agent_summary_daily_cache_" + ym;
        assertAgentSummaryDailyCacheTableName(tableName);
        return tableName;
    }

    /**
     * String.matches must cover the whole name, so only the fixed prefix followed by exactly six
     * digits passes. Anything else throws IllegalArgumentException.
     */
    private void assertLoginDailyCacheTableName(String tableName) {
        if (tableName != null && tableName.matches("statistics_login_daily_cache_\\d{6}")) {
            return;
        }
        throw new IllegalArgumentException("invalid statistics login daily cache table name");
    }

    private void assertAgentSummaryDailyCacheTableName(String tableName) {
        if (tableName != null && tableName.matches("statistics_agent_summary_daily_cache_\\d{6}")) {
            return;
        }
        throw new IllegalArgumentException("invalid statistics agent summary daily cache table name");
    }

    private boolean existsTable(String tableName) {
        Integer exists = mapper.existsStatisticsCacheTable(tableName);
        return exists != null && exists > 0;
    }

    /**
     * Midnight on the first day of the following month, using the default Calendar time zone. A
     * date on the last day of a month still maps to the next month's first day.
     */
    private Date nextMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dayStart(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /**
     * Splits the half-open range [start, end) at month boundaries and clips the first and last
     * pieces. A range from the 20th of one month to the 10th two months later gives three ranges:
     * 20th to the 1st, one full month, and the 1st to the 10th. Null or empty ranges give no
     * pieces.
     */
    private List<MonthRange> monthRanges(Date startDate, Date endDate) {
        List<MonthRange> ranges = new ArrayList<>();
        if (startDate == null || endDate == null) {
            return ranges;
        }
        Calendar cursor = Calendar.getInstance();
        cursor.setTime(dayStart(startDate));
        cursor.set(Calendar.DAY_OF_MONTH, 1);
        while (cursor.getTime().before(endDate)) {
            Date monthStart = cursor.getTime();
            cursor.add(Calendar.MONTH, 1);
            Date nextMonthStart = cursor.getTime();
            Date rangeStart = startDate.after(monthStart) ? startDate : monthStart;
            Date rangeEnd = endDate.before(nextMonthStart) ? endDate : nextMonthStart;
            if (rangeStart.before(rangeEnd)) {
                ranges.add(new MonthRange(rangeStart, rangeEnd));
            }
        }
        return ranges;
    }

    /**
     * Shape of the trade next-batch queries, which take a table name as well as the time window.
     */
    private interface LoginLifetimeTradeNextBatchTimeQuery {
        Date nextBatchTime(String tableName, Date fromTime, Date maxTime, Integer batchSize);
    }

    /**
     * Shape of the deposit next-batch query, bounded only by a time window and batch size.
     */
    private interface LoginLifetimeNextBatchTimeQuery {
        Date nextBatchTime(Date fromTime, Date maxTime, Integer batchSize);
    }

    /**
     * Shape of the trade upserts, applied to [fromTime, toTime] together with a table name.
     */
    private interface LoginLifetimeTradeBatchUpdater {
        void update(String tableName, Date fromTime, Date toTime);
    }

    /**
     * Shape of the deposit upsert.
     */
    private interface LoginLifetimeBatchUpdater {
        void update(Date fromTime, Date toTime);
    }

    private Date addMinutes(Date date, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * Ranking rows for the live part of the range. Types outside 1 to 4 give nothing, and types 1
     * and 2 go to source queries. Types 3 and 4 read the login daily cache per month. Every row is
     * stamped with the start day and kept even when its value is not positive.
     */
    private List<StatisticsRankingDailyCacheTable> buildRankingRows(Date startDate, Date endDate, Integer rankingType) {
        if (rankingType == null || rankingType < 1 || rankingType > 4) {
            return new ArrayList<>();
        }
        if (Integer.valueOf(1).equals(rankingType) || Integer.valueOf(2).equals(rankingType)) {
            return buildSourceRankingRows(startDate, endDate, rankingType);
        }
        List<StatisticsRankingDailyCacheTable> list = new ArrayList<>();
        Date statisticsDate = dayStart(startDate);
        for (MonthRange range : monthRanges(startDate, endDate)) {
            ensureLoginDailyCacheTable(loginDailyCacheTableName(range.startDate));
            List<StatisticsCustomerRankingDto> sourceList = mapper.getStatisticsLoginDailyCacheRanking(
                    loginDailyCacheTableName(range.startDate), range.startDate, range.endDate, rankingType);
            for (StatisticsCustomerRankingDto source : sourceList) {
                StatisticsRankingDailyCacheTable item = new StatisticsRankingDailyCacheTable();
                item.setStatisticsDate(statisticsDate);
                item.setRankingType(rankingType);
                item.setTargetId(source.getTargetId());
                item.setName(source.getName());
                item.setCountry(source.getCountry());
                item.setFirstName(source.getFirstName());
                item.setMiddle(source.getMiddle());
                item.setLastName(source.getLastName());
                item.setValue(zero(source.getValue()));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Ranking rows built straight from source queries by type: 1 deposit, 2 withdraw, 3 trade, 4
     * IB commission summed over months. Rows with a value of zero or less are dropped, and every
     * row is stamped with the start day.
     */
    private List<StatisticsRankingDailyCacheTable> buildSourceRankingRows(Date startDate, Date endDate, Integer rankingType) {
        if (rankingType == null || rankingType < 1 || rankingType > 4) {
            return new ArrayList<>();
        }
        StatisticsDataEntity sourceEntity = newEntity(startDate, endDate);
        List<StatisticsCustomerRankingDto> sourceList;
        if (Integer.valueOf(1).equals(rankingType)) {
            sourceList = mapper.getDepositRankingCache(sourceEntity);
        } else if (Integer.valueOf(2).equals(rankingType)) {
            sourceList = mapper.getWithdrawRankingCache(sourceEntity);
        } else if (Integer.valueOf(3).equals(rankingType)) {
            sourceList = mapper.getTradeRankingCache(sourceEntity);
        } else {
            sourceList = ibCommissionRankingSourceRows(startDate, endDate);
        }
        List<StatisticsRankingDailyCacheTable> list = new ArrayList<>();
        for (StatisticsCustomerRankingDto source : sourceList) {
            if (zero(source.getValue()).compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            StatisticsRankingDailyCacheTable item = new StatisticsRankingDailyCacheTable();
            item.setStatisticsDate(dayStart(startDate));
            item.setRankingType(rankingType);
            item.setTargetId(source.getTargetId());
            item.setName(source.getName());
            item.setCountry(source.getCountry());
            item.setFirstName(source.getFirstName());
            item.setMiddle(source.getMiddle());
            item.setLastName(source.getLastName());
            item.setValue(zero(source.getValue()));
            list.add(item);
        }
        return list;
    }

    /**
     * Sums monthly IB commission rows per target id and skips rows without one. The first row seen
     * for a target is reused and changed in place as its running total. Targets keep first-seen
     * order.
     */
    private List<StatisticsCustomerRankingDto> ibCommissionRankingSourceRows(Date startDate, Date endDate) {
        Map<Long, StatisticsCustomerRankingDto> totalMap = new LinkedHashMap<>();
        for (MonthRange range : monthRanges(startDate, endDate)) {
            List<StatisticsCustomerRankingDto> monthRows = mapper.getIbCommissionRankingCacheMonthly(range.startDate, range.endDate);
            for (StatisticsCustomerRankingDto monthRow : monthRows) {
                if (monthRow.getTargetId() == null) {
                    continue;
                }
                StatisticsCustomerRankingDto total = totalMap.get(monthRow.getTargetId());
                if (total == null) {
                    total = monthRow;
                    total.setValue(zero(total.getValue()));
                    totalMap.put(monthRow.getTargetId(), total);
                } else {
                    total.setValue(zero(total.getValue()).add(zero(monthRow.getValue())));
                }
            }
        }
        return new ArrayList<>(totalMap.values());
    }

    /**
     * Normalizes both operands in place so every field is non-null, then adds field by field.
     * Calling it with a null operand does nothing.
     */
    private void add(StatisticsDataDailyCacheTable total, StatisticsDataDailyCacheTable cache) {
        if (total == null || cache == null) {
            return;
        }
        normalize(total);
        normalize(cache);
        total.setDepositAmount(total.getDepositAmount().add(cache.getDepositAmount()));
        total.setWithdrawAmount(total.getWithdrawAmount().add(cache.getWithdrawAmount()));
        total.setNetDeposit(total.getNetDeposit().add(cache.getNetDeposit()));
        total.setIbCommission(total.getIbCommission().add(cache.getIbCommission()));
        total.setIbWithdraw(total.getIbWithdraw().add(cache.getIbWithdraw()));
        total.setIbTransfer(total.getIbTransfer().add(cache.getIbTransfer()));
        total.setIbCmmissionTransfer(total.getIbCmmissionTransfer().add(cache.getIbCmmissionTransfer()));
        total.setIbTransferIb(total.getIbTransferIb().add(cache.getIbTransferIb()));
        total.setVolume(total.getVolume().add(cache.getVolume()));
        total.setProfit(total.getProfit().add(cache.getProfit()));
        total.setCommission(total.getCommission().add(cache.getCommission()));
        total.setStorage(total.getStorage().add(cache.getStorage()));
        total.setActiveCusomNum(total.getActiveCusomNum() + cache.getActiveCusomNum());
        total.setActiveLoginNum(total.getActiveLoginNum() + cache.getActiveLoginNum());
        total.setActiveLoginTradeNum(total.getActiveLoginTradeNum() + cache.getActiveLoginTradeNum());
        total.setAddCustomNum(total.getAddCustomNum() + cache.getAddCustomNum());
        total.setAddIbNum(total.getAddIbNum() + cache.getAddIbNum());
        total.setAddLoginNum(total.getAddLoginNum() + cache.getAddLoginNum());
        total.setAddDepositNum(total.getAddDepositNum() + cache.getAddDepositNum());
    }

    private StatisticsDataDailyCacheTable emptyCache() {
        return normalize(new StatisticsDataDailyCacheTable());
    }

    /**
     * Copies only the fields the login cache holds. Agent-summary fields stay zero until
     * loginDailyCacheRows copies them in.
     */
    private StatisticsDataDailyCacheTable fromLoginCache(StatisticsLoginDailyCacheDto row) {
        StatisticsDataDailyCacheTable cache = emptyCache();
        cache.setStatisticsDate(dayStart(row.getStatisticsDate()));
        cache.setDepositAmount(zero(row.getDepositAmount()));
        cache.setWithdrawAmount(zero(row.getWithdrawAmount()));
        cache.setNetDeposit(zero(row.getNetDeposit()));
        cache.setIbCommission(zero(row.getIbCommission()));
        cache.setVolume(zero(row.getVolume()));
        cache.setProfit(zero(row.getProfit()));
        cache.setCommission(zero(row.getCommission()));
        cache.setStorage(zero(row.getStorage()));
        cache.setActiveLoginNum(zero(row.getActiveLoginNum()));
        cache.setActiveLoginTradeNum(zero(row.getActiveLoginTradeNum()));
        cache.setAddLoginNum(zero(row.getAddLoginNum()));
        cache.setAddDepositNum(zero(row.getAddDepositNum()));
        return cache;
    }

    /**
     * Replaces every null field with zero and returns the same instance. A null argument yields a
     * fresh empty cache instead.
     */
    private StatisticsDataDailyCacheTable normalize(StatisticsDataDailyCacheTable cache) {
        if (cache == null) {
            return emptyCache();
        }
        cache.setDepositAmount(zero(cache.getDepositAmount()));
        cache.setWithdrawAmount(zero(cache.getWithdrawAmount()));
        cache.setNetDeposit(zero(cache.getNetDeposit()));
        cache.setIbCommission(zero(cache.getIbCommission()));
        cache.setIbWithdraw(zero(cache.getIbWithdraw()));
        cache.setIbTransfer(zero(cache.getIbTransfer()));
        cache.setIbCmmissionTransfer(zero(cache.getIbCmmissionTransfer()));
        cache.setIbTransferIb(zero(cache.getIbTransferIb()));
        cache.setVolume(zero(cache.getVolume()));
        cache.setProfit(zero(cache.getProfit()));
        cache.setCommission(zero(cache.getCommission()));
        cache.setStorage(zero(cache.getStorage()));
        cache.setActiveCusomNum(zero(cache.getActiveCusomNum()));
        cache.setActiveLoginNum(zero(cache.getActiveLoginNum()));
        cache.setActiveLoginTradeNum(zero(cache.getActiveLoginTradeNum()));
        cache.setAddCustomNum(zero(cache.getAddCustomNum()));
        cache.setAddIbNum(zero(cache.getAddIbNum()));
        cache.setAddLoginNum(zero(cache.getAddLoginNum()));
        cache.setAddDepositNum(zero(cache.getAddDepositNum()));
        return cache;
    }

    /**
     * Always uses type 1, so queries built here work by day whatever the caller's grouping.
     */
    private StatisticsDataEntity newEntity(Date startDate, Date endDate) {
        StatisticsDataEntity entity = new StatisticsDataEntity();
        entity.setStartDate(startDate);
        entity.setEndDate(endDate);
        entity.setType(1);
        return entity;
    }

    private StatisticsDataEntity copy(StatisticsDataEntity source) {
        StatisticsDataEntity entity = new StatisticsDataEntity();
        entity.setStartDate(source.getStartDate());
        entity.setEndDate(source.getEndDate());
        entity.setPlatform(source.getPlatform());
        entity.setType(source.getType());
        entity.setRankingType(source.getRankingType());
        return entity;
    }

    /**
     * The entity's end is exclusive, so one day is subtracted to get the last day listed. Types
     * other than 1, 2 and 3 give an empty list, which makes the dynamic methods return nothing.
     */
    private List<String> daylist(StatisticsDataEntity entity) throws Exception {
        if (entity.getType() == 1) {
            return DateUtil.getDayListBetweenDate(entity.getStartDate(), DateUtil.addDate(entity.getEndDate(), -1));
        }
        if (entity.getType() == 2) {
            return DateUtil.getWeekListBetween(entity.getStartDate(), DateUtil.addDate(entity.getEndDate(), -1));
        }
        if (entity.getType() == 3) {
            return DateUtil.getMonthListBetween(entity.getStartDate(), DateUtil.addDate(entity.getEndDate(), -1));
        }
        return new ArrayList<>();
    }

    /**
     * Period key: the Monday of the week for type 2, yyyy-MM for type 3, and the day for any other
     * type. A null date gives an empty key.
     */
    private String groupKey(Date date, Integer type) {
        if (date == null) {
            return "";
        }
        if (type == 2) {
            return DateUtil.formatDate(DateUtil.getThisWeekMonday(date));
        }
        if (type == 3) {
            return DateUtil.format("yyyy-MM", date);
        }
        return DateUtil.formatDate(date);
    }

    /**
     * Used throughout as the start of the date's day. supportCache compares against it to detect
     * inputs that are already at midnight.
     */
    private Date dayStart(Date date) {
        if (date == null) {
            return null;
        }
        return DateUtil.parseDate(date);
    }

    /**
     * A seven-character key is treated as yyyy-MM and completed to the first of the month. Other
     * keys are parsed as dates.
     */
    private Date parseGroupDate(String date) {
        if (date == null) {
            return null;
        }
        return DateUtil.parseDate(date.length() == 7 ? date + "-01" : date);
    }

    private BigDecimal zero(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * Converts through double, so the float's binary error is kept: 0.1f becomes
     * 0.10000000149011612. A null becomes zero.
     */
    private BigDecimal amount(Float value) {
        return value == null ? BigDecimal.ZERO : BigDecimal.valueOf(value.doubleValue());
    }

    private Integer zero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * Copies everything except statisticsDate, which rankingList does not need.
     */
    private StatisticsRankingDailyCacheTable copyRanking(StatisticsRankingDailyCacheTable source) {
        StatisticsRankingDailyCacheTable target = new StatisticsRankingDailyCacheTable();
        target.setRankingType(source.getRankingType());
        target.setTargetId(source.getTargetId());
        target.setName(source.getName());
        target.setCountry(source.getCountry());
        target.setFirstName(source.getFirstName());
        target.setMiddle(source.getMiddle());
        target.setLastName(source.getLastName());
        target.setValue(zero(source.getValue()));
        return target;
    }

    /**
     * Type 4 rows use their stored name. Every other type builds a trimmed name from the country
     * and name parts.
     */
    private String rankingName(StatisticsRankingDailyCacheTable item, Integer rankingType) {
        if (Integer.valueOf(4).equals(rankingType)) {
            return item.getName();
        }
        return NameUtil.getName(item.getCountry(), item.getFirstName(), item.getMiddle(), item.getLastName()).trim();
    }

    /**
     * Rounds half up to two decimals. 1.005 becomes 1.01, and null becomes 0.00.
     */
    private BigDecimal scale(BigDecimal value) {
        return zero(value).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Half-open piece [startDate, endDate) of a range that never crosses a month boundary.
     */
    private static class MonthRange {
        private final Date startDate;
        private final Date endDate;

        private MonthRange(Date startDate, Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }

    /**
     * Outcome of one day's rebuild. errorMsg is null on success and "yyyy-MM-dd:message" on
     * failure.
     */
    private static class RebuildDayResult {
        private final Date statisticsDate;

        private final boolean success;

        private final String errorMsg;

        private RebuildDayResult(Date statisticsDate, boolean success, String errorMsg) {
            this.statisticsDate = statisticsDate;
            this.success = success;
            this.errorMsg = errorMsg;
        }

        private static RebuildDayResult success(Date statisticsDate) {
            return new RebuildDayResult(statisticsDate, true, null);
        }

        private static RebuildDayResult failed(Date statisticsDate, String errorMsg) {
            return new RebuildDayResult(statisticsDate, false, errorMsg);
        }
    }

    /**
     * Success and failure counts for one batch of parallel futures, with the failure messages in
     * submission order.
     */
    private static class RebuildBatchResult {
        private int successDays;

        private int failedDays;

        private final List<String> failedDates = new ArrayList<>();
    }
}
