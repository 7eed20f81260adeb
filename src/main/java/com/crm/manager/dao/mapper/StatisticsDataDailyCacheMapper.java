/*
 * Manages statistics cache tables and reads from them. A per-login lifetime cache uses a fixed
 * table that is created, cleared, seeded with base rows and then upserted window by window from
 * MT4 trade, MT5 trade and deposit data. Next-batch-time queries supply the window ends, and a
 * counter table stores one time per key. Daily login and agent-summary caches live in tables named
 * by the caller; they are prepared with existence checks, de-duplication and unique keys, filled
 * date by date, and read back as range sums, lists and rankings. Rebuild tasks are recorded in a
 * table of their own.
 */
package com.crm.manager.dao.mapper;

import com.crm.manager.dto.StatisticsAgentSummaryDailyCacheDto;
import com.crm.manager.dto.StatisticsCacheRebuildTaskDto;
import com.crm.manager.dto.StatisticsCustomerRankingDto;
import com.crm.manager.dto.StatisticsLoginDailyCacheDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface StatisticsDataDailyCacheMapper {

    /**
     * None of the lifetime-cache methods takes a table name, unlike the daily-cache methods below,
     * so the lifetime cache is always the same table.
     */
    void createStatisticsLoginLifetimeCacheTable();

    void deleteStatisticsLoginLifetimeCache();

    /**
     * Seeding takes no arguments. Each upsert below takes a time window, so the base rows can be
     * seeded once and the windows then applied in turn.
     */
    void insertStatisticsLoginLifetimeCacheBase();

    /**
     * tableName names the MT4 trade source table. startTime and endTime bound the window of source
     * data merged into the lifetime rows.
     */
    void upsertStatisticsLoginLifetimeCacheTradeMt4Incremental(@Param("tableName") String tableName,
                                                              @Param("startTime") Date startTime,
                                                              @Param("endTime") Date endTime);

    /**
     * Same shape as the MT4 upsert, reading from an MT5 trade table named by the caller.
     */
    void upsertStatisticsLoginLifetimeCacheTradeMt5Incremental(@Param("tableName") String tableName,
                                                              @Param("startTime") Date startTime,
                                                              @Param("endTime") Date endTime);

    /**
     * Deposit data needs no table name; only the time window is passed.
     */
    void upsertStatisticsLoginLifetimeCacheDepositIncremental(@Param("startTime") Date startTime,
                                                              @Param("endTime") Date endTime);

    /**
     * Takes a start time, an upper bound maxTime and a batchSize, and returns one Date for the
     * next window of the named MT4 table. The result can be null, so handle that before using it
     * as an endTime.
     */
    Date getStatisticsLoginLifetimeTradeMt4NextBatchTime(@Param("tableName") String tableName,
                                                         @Param("startTime") Date startTime,
                                                         @Param("maxTime") Date maxTime,
                                                         @Param("batchSize") Integer batchSize);

    /**
     * MT5 counterpart of the batch-time lookup, with the same four parameters and the same
     * possible null result.
     */
    Date getStatisticsLoginLifetimeTradeMt5NextBatchTime(@Param("tableName") String tableName,
                                                         @Param("startTime") Date startTime,
                                                         @Param("maxTime") Date maxTime,
                                                         @Param("batchSize") Integer batchSize);

    /**
     * Deposit batch-time lookup; it has no tableName because deposits come from one source.
     */
    Date getStatisticsLoginLifetimeDepositNextBatchTime(@Param("startTime") Date startTime,
                                                        @Param("maxTime") Date maxTime,
                                                        @Param("batchSize") Integer batchSize);

    /**
     * The counter table pairs a counterKey with a counterTime. The getter returns null for an
     * unknown key, and the upsert inserts a new pair or overwrites an existing one.
     */
    void createStatisticsCacheCounterTable();

    Date getStatisticsCacheCounterTime(@Param("counterKey") String counterKey);

    void upsertStatisticsCacheCounterTime(@Param("counterKey") String counterKey,
                                          @Param("counterTime") Date counterTime);

    /**
     * Existence checks return Integer rather than boolean. Treat a positive value as present, and
     * check for null before unboxing.
     */
    Integer existsStatisticsCacheTable(@Param("tableName") String tableName);

    void createStatisticsCacheRebuildTaskTable();

    /**
     * These checks cover the daily login table, its unique key, the agent-summary unique key and a
     * single named column. Checking first lets a create, drop or add run only when needed, since
     * repeating such DDL fails in most databases.
     */
    Integer existsStatisticsLoginDailyCacheTable(@Param("tableName") String tableName);

    Integer existsStatisticsLoginDailyCacheUniqueKey(@Param("tableName") String tableName);

    Integer existsStatisticsAgentSummaryDailyCacheUniqueKey(@Param("tableName") String tableName);

    Integer existsStatisticsCacheColumn(@Param("tableName") String tableName,
                                        @Param("columnName") String columnName);

    /**
     * Duplicates must be removed before addStatisticsLoginDailyCacheUniqueKey, because a database
     * rejects a unique key while duplicate rows exist.
     */
    void deleteDuplicateStatisticsLoginDailyCache(@Param("tableName") String tableName);

    void createStatisticsLoginDailyCacheTable(@Param("tableName") String tableName);

    /**
     * Drops the named column. Check with existsStatisticsCacheColumn first, because dropping a
     * column that is absent is an error in most databases.
     */
    void dropStatisticsLoginDailyCacheColumn(@Param("tableName") String tableName,
                                             @Param("columnName") String columnName);

    void addStatisticsLoginDailyCacheUniqueKey(@Param("tableName") String tableName);

    /**
     * Count, delete and insert for one statisticsDate together let a date be checked, cleared and
     * rewritten without clashing with the unique key.
     */
    Integer countStatisticsLoginDailyCacheByDate(@Param("tableName") String tableName,
                                                 @Param("statisticsDate") Date statisticsDate);

    void deleteStatisticsLoginDailyCacheByDate(@Param("tableName") String tableName,
                                               @Param("statisticsDate") Date statisticsDate);

    /**
     * An Integer return on a delete gives MyBatis's affected-row count, which here is the number
     * of cached rows removed between startDate and endDate.
     */
    Integer deleteStatisticsLoginDailyCacheByRange(@Param("tableName") String tableName,
                                                   @Param("startDate") Date startDate,
                                                   @Param("endDate") Date endDate);

    /**
     * Writes the figures carried by entity under statisticsDate into the named daily login table.
     */
    void insertStatisticsLoginDailyCache(@Param("tableName") String tableName,
                                         @Param("entity") StatisticsDataEntity entity,
                                         @Param("statisticsDate") Date statisticsDate);

    /**
     * The agent-summary cache follows the same create, de-duplicate, unique-key, delete-by-date
     * and insert pattern as the login cache, also with a caller-named table.
     */
    void createStatisticsAgentSummaryDailyCacheTable(@Param("tableName") String tableName);

    void deleteDuplicateStatisticsAgentSummaryDailyCache(@Param("tableName") String tableName);

    void addStatisticsAgentSummaryDailyCacheUniqueKey(@Param("tableName") String tableName);

    void deleteStatisticsAgentSummaryDailyCacheByDate(@Param("tableName") String tableName,
                                                      @Param("statisticsDate") Date statisticsDate);

    void insertStatisticsAgentSummaryDailyCache(@Param("tableName") String tableName,
                                                @Param("entity") StatisticsDataEntity entity,
                                                @Param("statisticsDate") Date statisticsDate);

    /**
     * Returns one summary DTO for the date range, while the list variant below adds a type
     * parameter and returns several rows.
     */
    StatisticsAgentSummaryDailyCacheDto getStatisticsAgentSummaryDailyCacheSum(@Param("tableName") String tableName,
                                                                               @Param("startDate") Date startDate,
                                                                               @Param("endDate") Date endDate);

    List<StatisticsAgentSummaryDailyCacheDto> getStatisticsAgentSummaryDailyCacheList(@Param("tableName") String tableName,
                                                                                      @Param("startDate") Date startDate,
                                                                                      @Param("endDate") Date endDate,
                                                                                      @Param("type") Integer type);

    /**
     * Login counterparts of the agent-summary sum and list reads, with the same tableName,
     * startDate, endDate and type parameters.
     */
    StatisticsLoginDailyCacheDto getStatisticsLoginDailyCacheSum(@Param("tableName") String tableName,
                                                                 @Param("startDate") Date startDate,
                                                                 @Param("endDate") Date endDate);

    List<StatisticsLoginDailyCacheDto> getStatisticsLoginDailyCacheList(@Param("tableName") String tableName,
                                                                        @Param("startDate") Date startDate,
                                                                        @Param("endDate") Date endDate,
                                                                        @Param("type") Integer type);

    /**
     * rankingType selects which ranking is produced from the daily login cache over the range.
     */
    List<StatisticsCustomerRankingDto> getStatisticsLoginDailyCacheRanking(@Param("tableName") String tableName,
                                                                           @Param("startDate") Date startDate,
                                                                           @Param("endDate") Date endDate,
                                                                           @Param("rankingType") Integer rankingType);

    /**
     * This monthly IB commission ranking takes only a date range, with no table name.
     */
    List<StatisticsCustomerRankingDto> getIbCommissionRankingCacheMonthly(@Param("startDate") Date startDate,
                                                                           @Param("endDate") Date endDate);

    /**
     * Insert and update both take the whole task DTO, so a task can be recorded and then rewritten
     * as it progresses.
     */
    void insertStatisticsCacheRebuildTask(StatisticsCacheRebuildTaskDto task);

    void updateStatisticsCacheRebuildTask(StatisticsCacheRebuildTaskDto task);

    /**
     * These four ranking reads take the full StatisticsDataEntity instead of separate table and
     * date parameters.
     */
    List<StatisticsCustomerRankingDto> getDepositRankingCache(StatisticsDataEntity entity);

    List<StatisticsCustomerRankingDto> getWithdrawRankingCache(StatisticsDataEntity entity);

    List<StatisticsCustomerRankingDto> getTradeRankingCache(StatisticsDataEntity entity);

    List<StatisticsCustomerRankingDto> getIbCommissionRankingCache(StatisticsDataEntity entity);
}
